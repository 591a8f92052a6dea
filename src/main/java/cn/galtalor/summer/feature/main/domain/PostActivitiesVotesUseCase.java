/*
 * Casts a vote on an activity, forwarding only the activity id from ActivitiesVotesReq to
 * ActivitiesRepo.postActivitiesVotes and returning its Observable, declared to yield a
 * CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;

import javax.inject.Inject;

import rx.Observable;

public class PostActivitiesVotesUseCase extends UseCase<ActivitiesVotesReq, CommonTopic> {
    ActivitiesRepo activitiesRepo;

    @Inject
    public PostActivitiesVotesUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(ActivitiesVotesReq params) {
        return activitiesRepo.postActivitiesVotes(params.getActivity_id());
    }
}
