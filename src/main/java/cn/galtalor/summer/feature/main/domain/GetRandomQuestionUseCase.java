/*
 * Wraps QuestionsRepo.getRandomQuestion as a UseCase that takes an IntReq and yields an Observable
 * typed for RandomQuestion.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.login.presentation.model.RandomQuestion;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import javax.inject.Inject;

import rx.Observable;

public class GetRandomQuestionUseCase extends UseCase<IntReq, RandomQuestion> {
    QuestionsRepo repo;

    @Inject
    public GetRandomQuestionUseCase(QuestionsRepo repo) {
        this.repo = repo;
    }

    /**
     * The IntReq is neither read nor validated here; it goes to the repository as is.
     */
    @Override
    protected Observable buildUseCaseObservable(IntReq intReq) {
        return repo.getRandomQuestion(intReq);
    }
}
