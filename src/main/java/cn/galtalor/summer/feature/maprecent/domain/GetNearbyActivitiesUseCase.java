/*
 * Passes the MapNearbyActReq as is to NearbyRepo.getMapNearbyActivities and returns that
 * observable, for a declared result of a List of MapNearbyAct. The repository comes in through the
 * injected constructor.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyAct;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyActReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyActivitiesUseCase extends UseCase<MapNearbyActReq, List<MapNearbyAct>> {
    NearbyRepo repo;

    @Inject
    public GetNearbyActivitiesUseCase(NearbyRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(MapNearbyActReq req) {
        return repo.getMapNearbyActivities(req);
    }
}
