/*
 * Loads a single SlipPaper: the IdReq is handed unchanged to CommonRepo.getSlipPaper and that
 * observable is returned. The repository arrives through the injected constructor.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;

import javax.inject.Inject;

import rx.Observable;

public class GetSlipUseCase extends UseCase<IdReq, SlipPaper> {
    CommonRepo repo;

    @Inject
    public GetSlipUseCase(CommonRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        return repo.getSlipPaper(idReq);
    }
}
