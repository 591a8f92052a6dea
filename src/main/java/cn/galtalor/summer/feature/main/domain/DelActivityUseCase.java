/*
 * A use case that deletes an activity. The IdReq's id goes to ActivitiesRepo.delActivitiesById,
 * and the repo's Observable is returned as is.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import javax.inject.Inject;

import rx.Observable;

public class DelActivityUseCase extends UseCase<IdReq, Object> {

    ActivitiesRepo activitiesRepo;

    @Inject
    public DelActivityUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        // A null params throws here when getId() is called.
        return activitiesRepo.delActivitiesById(params.getId());
    }
}
