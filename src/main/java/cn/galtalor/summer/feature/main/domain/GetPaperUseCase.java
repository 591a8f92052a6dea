/*
 * Retrieves the paper described by a PaperReq from PaperRepo and hands the resulting Observable of
 * PaperRes to the UseCase base class.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.PaperRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PaperReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import javax.inject.Inject;

import rx.Observable;

public class GetPaperUseCase extends UseCase<PaperReq, PaperRes> {
    PaperRepo paperRepo;
    @Inject
    public GetPaperUseCase(PaperRepo paperRepo) {
        this.paperRepo = paperRepo;
    }

    /**
     * The request is passed straight through, so every lookup rule lives in PaperRepo.
     */
    @Override
    protected Observable buildUseCaseObservable(PaperReq paperReq) {
        return paperRepo.getPaper(paperReq);
    }
}
