/*
 * Loads a list of activities from ActivitiesRepo.getActivities for a GetActivitiesReq and returns
 * the repo's Observable, which the class types as a list of CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetActivitiesUseCase extends UseCase<GetActivitiesReq, List<CommonTopic>> {
    ActivitiesRepo activitiesRepo;

    @Inject
    public GetActivitiesUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetActivitiesReq req) {
        return activitiesRepo.getActivities(req);
    }
}
