/*
 * Turns a QuizzesReq into the Observable that PaperRepo.doQuizzes returns, which the class type
 * parameters describe as a list of Quizee; the repo arrives through the injected constructor.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.PaperRepo;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.QuizzesReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DoQuizzesUseCase extends UseCase<QuizzesReq, List<Quizee>> {
    PaperRepo paperRepo;

    @Inject
    public DoQuizzesUseCase(PaperRepo paperRepo) {
        this.paperRepo = paperRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(QuizzesReq req) {
        return paperRepo.doQuizzes(req);
    }
}
