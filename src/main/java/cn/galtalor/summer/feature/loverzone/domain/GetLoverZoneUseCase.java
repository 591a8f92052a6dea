/*
 * Loads a single lover zone by passing an IdReq to CommonRepo and returning the resulting
 * Observable. Dagger provides the repository through the injected constructor.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;

import javax.inject.Inject;

import rx.Observable;

public class GetLoverZoneUseCase extends UseCase<IdReq, LoverZoneInfo> {

    CommonRepo repo;

    @Inject
    public GetLoverZoneUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    /**
     * Only delegates, so any error from repo.getLoverZone reaches subscribers unchanged.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq params) {
        return repo.getLoverZone(params);
    }
}
