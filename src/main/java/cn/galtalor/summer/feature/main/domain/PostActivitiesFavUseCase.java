/*
 * Marks an activity as a favourite by unwrapping the IdReq and sending only its id to
 * ActivitiesRepo.postFav.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostActivitiesFavUseCase  extends UseCase<IdReq, Object> {

    ActivitiesRepo activitiesRepo;

    @Inject
    public PostActivitiesFavUseCase(ActivitiesRepo activitiesRepo) {
        this.activitiesRepo = activitiesRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        return activitiesRepo.postFav(params.getId());
    }

}
