/*
 * Adapts ActivitiesRepo.privacyActivities to a UseCase that receives an ActivitiesVotesReq but
 * passes on only its activity id, typed to produce a CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;

import javax.inject.Inject;

import rx.Observable;

public class PrivacyActivitiesUseCase extends UseCase<ActivitiesVotesReq, CommonTopic> {

    ActivitiesRepo activitiesRepo;

    @Inject
    public PrivacyActivitiesUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(ActivitiesVotesReq params) {
        // Only getActivity_id() is read; any other fields of the request are ignored, and a null
        // params would throw here.
        return activitiesRepo.privacyActivities(params.getActivity_id());
    }
}
