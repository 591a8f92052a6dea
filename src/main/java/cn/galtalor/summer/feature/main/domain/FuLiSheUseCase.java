/*
 * Requests a URL from FuLiSheRepo.getUrl using an IdReq and exposes it as an Observable whose
 * class-level result type is FuLiSheRes.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FuLiSheRepo;
import cn.galtalor.summer.feature.main.presentation.model.res.FuLiSheRes;

import javax.inject.Inject;

import rx.Observable;

public class FuLiSheUseCase extends UseCase<IdReq, FuLiSheRes> {
    FuLiSheRepo fuLiSheRepo;

    @Inject
    public FuLiSheUseCase(FuLiSheRepo fuLiSheRepo) {
        this.fuLiSheRepo = fuLiSheRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return fuLiSheRepo.getUrl(idReq);
    }
}
