/*
 * Requests the map's nearby tips from NearbyRepo for a given MapNearbyTipsReq and exposes them to
 * the UseCase base class as an Observable.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyTips;
import cn.galtalor.summer.feature.maprecent.model.MapNearbyTipsReq;

import javax.inject.Inject;

import rx.Observable;

public class GetNearbyMapTipsUseCase extends UseCase<MapNearbyTipsReq, MapNearbyTips> {

    NearbyRepo repo;

    @Inject
    public GetNearbyMapTipsUseCase(NearbyRepo repo) {
        this.repo = repo;
    }

    /**
     * No validation happens here; the request object is passed through unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(MapNearbyTipsReq req) {
        return repo.getMapNearbyTips(req);
    }
}
