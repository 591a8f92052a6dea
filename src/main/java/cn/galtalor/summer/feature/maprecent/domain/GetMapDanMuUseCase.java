/*
 * Loads the map's DanMuItem list by passing the DefaultReq unchanged to NearbyRepo.getMapDanMu and
 * returning its observable. The repository is supplied through constructor injection.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.maprecent.model.DanMuItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetMapDanMuUseCase extends UseCase<DefaultReq, List<DanMuItem>> {
    NearbyRepo repo;

    @Inject
    public GetMapDanMuUseCase(NearbyRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(DefaultReq defaultReq) {
        return repo.getMapDanMu(defaultReq);
    }
}
