/*
 * Sends a CreateNearbyActReq to the injected CommonRepo's post operation and returns that
 * observable unchanged; the superclass type parameters declare a NearbyAct result.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.nearbyactivity.model.CreateNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;

import javax.inject.Inject;

import rx.Observable;

public class CreateNearbyActUseCase extends UseCase<CreateNearbyActReq, NearbyAct> {
    CommonRepo repo;

    @Inject
    public CreateNearbyActUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(CreateNearbyActReq req) {
        // Creation maps to the repository's post call; nothing else happens between request and
        // repository.
        return repo.postNearbyAct(req);
    }
}
