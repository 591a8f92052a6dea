/*
 * Adapts QuizzesRepo.getQuizzes to the UseCase contract, mapping a GetQuizzeReq to an Observable
 * typed for a single Quizee; the injected repository does all the work.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuizzesRepo;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.GetQuizzeReq;

import javax.inject.Inject;

import rx.Observable;

public class GetQuizzeUseCase extends UseCase<GetQuizzeReq, Quizee> {
    QuizzesRepo quizzesRepo;

    @Inject
    public GetQuizzeUseCase(QuizzesRepo quizzesRepo) {
        this.quizzesRepo = quizzesRepo;
    }

    /**
     * Forwards the request unchanged and adds no mapping, scheduling or error handling of its own.
     */
    @Override
    protected Observable buildUseCaseObservable(GetQuizzeReq getQuizzeReq) {
        return quizzesRepo.getQuizzes(getQuizzeReq);
    }
}
