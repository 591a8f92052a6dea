/*
 * Forwards a request to agree to an application for a nearby activity to the injected CommonRepo
 * and returns the repository's observable; the superclass type parameters declare a NearbyAct
 * result.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.nearbyactivity.model.AgreeNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;

import javax.inject.Inject;

import rx.Observable;

public class AgreeNearbyActApplyUseCase extends UseCase<AgreeNearbyActReq, NearbyAct> {
    CommonRepo repo;

    @Inject
    public AgreeNearbyActApplyUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(AgreeNearbyActReq req) {
        // The request is passed on unchanged, with no validation or mapping added here.
        return repo.agreeNearbyActApply(req);
    }
}
