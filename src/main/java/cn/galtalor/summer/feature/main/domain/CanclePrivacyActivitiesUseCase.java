/*
 * A use case that calls ActivitiesRepo.canclePrivacyActivities with the activity id taken from an
 * ActivitiesVotesReq. Nothing else from the request is read here, and the declared result is a
 * CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;

import javax.inject.Inject;

import rx.Observable;

public class CanclePrivacyActivitiesUseCase extends UseCase<ActivitiesVotesReq, CommonTopic> {

    ActivitiesRepo activitiesRepo;

    @Inject
    public CanclePrivacyActivitiesUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(ActivitiesVotesReq params) {
        return activitiesRepo.canclePrivacyActivities(params.getActivity_id());
    }
}
