/*
 * Use case that creates a paper. The QuestionReq goes whole to PapersRepo.createPaper, and the
 * Observable that comes back is returned untouched; its declared result type is PaperRes.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.login.data.PapersRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.QuestionReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import javax.inject.Inject;

import rx.Observable;

public class CreatePaperUseCase extends UseCase<QuestionReq, PaperRes> {
    private PapersRepo papersRepo;

    @Inject
    public CreatePaperUseCase(PapersRepo papersRepo) {
        this.papersRepo = papersRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(QuestionReq req) {
        return papersRepo.createPaper(req);
    }
}
