/*
 * Removes the vote on an activity by reading the activity id from ActivitiesVotesReq and passing
 * only that id to ActivitiesRepo.deleteActivitiesVotes.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;

import javax.inject.Inject;

import rx.Observable;

public class DeleteActivitiesVotesUseCase extends UseCase<ActivitiesVotesReq, CommonTopic> {

    ActivitiesRepo activitiesRepo;

    @Inject
    public DeleteActivitiesVotesUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(ActivitiesVotesReq activitiesVotesReq) {
        // Any other fields of the request are ignored. A null request throws NullPointerException
        // here, at build time, before any observable exists.
        return activitiesRepo.deleteActivitiesVotes(activitiesVotesReq.getActivity_id());
    }

}
