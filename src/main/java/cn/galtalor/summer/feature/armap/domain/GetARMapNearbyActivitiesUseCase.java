/*
 * Use case that turns a MapNearbyActReq into the repository's Observable of nearby activities;
 * buildUseCaseObservable only forwards the request to the NearbyRepo injected through the
 * constructor.
 */
package cn.galtalor.summer.feature.armap.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.armap.model.ARMapNearbyAct;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyActReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetARMapNearbyActivitiesUseCase extends UseCase<MapNearbyActReq, List<ARMapNearbyAct>> {
    NearbyRepo repo;

    @Inject
    public GetARMapNearbyActivitiesUseCase(NearbyRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(MapNearbyActReq req) {
        return repo.getARMapNearbyActivities(req);
    }
}
