/*
 * Looks up a single activity by id through ActivitiesRepo and returns the repo's Observable, which
 * the class types as a CommonTopic.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesByIdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetActivitiesByIdUseCase extends UseCase<GetActivitiesByIdReq, CommonTopic> {
    ActivitiesRepo activitiesRepo;

    @Inject
    public GetActivitiesByIdUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetActivitiesByIdReq req) {
        return activitiesRepo.getActivitiesById(req.getId());
    }
}
