/*
 * Fetches one nearby activity's detail by forwarding an IdReq to the injected CommonRepo; the
 * superclass type parameters declare a NearbyAct result.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyActDetailUseCase extends UseCase<IdReq, NearbyAct> {
    CommonRepo repo;

    @Inject
    public GetNearbyActDetailUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        // The request passes through unchanged, with no mapping of the repository's result here.
        return repo.getNearbyActDetail(req);
    }
}
