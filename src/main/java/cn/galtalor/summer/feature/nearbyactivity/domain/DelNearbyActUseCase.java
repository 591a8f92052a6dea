/*
 * Deletes a nearby activity by handing an IdReq to the injected CommonRepo and returning the
 * repository's observable, declared by the superclass type parameters to yield a NearbyAct.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;

import javax.inject.Inject;

import rx.Observable;

public class DelNearbyActUseCase extends UseCase<IdReq, NearbyAct> {
    CommonRepo repo;

    @Inject
    public DelNearbyActUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        // The request is forwarded as received, so any id check must happen in the caller or
        // repository.
        return repo.delNearbyAct(req);
    }
}
