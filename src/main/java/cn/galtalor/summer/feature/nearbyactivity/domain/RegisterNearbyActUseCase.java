/*
 * Registers for a nearby activity by handing a RegisterNearbyActReq to the injected CommonRepo and
 * returning its observable; the superclass type parameters declare a NearbyAct result.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.feature.nearbyactivity.model.RegisterNearbyActReq;

import javax.inject.Inject;

import rx.Observable;

public class RegisterNearbyActUseCase extends UseCase<RegisterNearbyActReq, NearbyAct> {
    CommonRepo repo;

    @Inject
    public RegisterNearbyActUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(RegisterNearbyActReq req) {
        // The request reaches the repository untouched; this class adds no checks of its own.
        return repo.registerNearbyAct(req);
    }
}
