/*
 * A use case that removes an activity from favorites by passing only the id of its IdReq to
 * ActivitiesRepo.delFav.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import javax.inject.Inject;

import rx.Observable;

public class DelActivitiesFavUseCase extends UseCase<IdReq, Object> {

    ActivitiesRepo activitiesRepo;

    @Inject
    public DelActivitiesFavUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        // params must be non-null, since getId() is called on it directly.
        return activitiesRepo.delFav(params.getId());
    }
}
