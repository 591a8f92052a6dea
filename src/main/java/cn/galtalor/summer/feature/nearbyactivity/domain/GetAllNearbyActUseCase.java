/*
 * Fetches the list of nearby activities by sending a GetNearbyActReq to the injected CommonRepo
 * and returning its observable; the superclass type parameters declare a list of NearbyAct as the
 * result.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.nearbyactivity.model.GetNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetAllNearbyActUseCase extends UseCase<GetNearbyActReq, List<NearbyAct>> {
    CommonRepo repo;

    @Inject
    public GetAllNearbyActUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetNearbyActReq req) {
        // Any filtering in the request is left to the repository; this method only forwards it.
        return repo.getAllNearbyAct(req);
    }
}
