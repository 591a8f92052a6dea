/*
 * Posts question votes. buildUseCaseObservable gives the PostQuestionVotesReq unchanged to
 * QuestionsRepo.postVotes and returns the resulting Observable to the UseCase base class. The
 * repository is supplied through the injectable constructor.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;

import javax.inject.Inject;

import rx.Observable;

public class PostQuestionVotesUseCase extends UseCase<PostQuestionVotesReq, Object> {

    /**
     * Set only by the constructor and used each time buildUseCaseObservable runs.
     */
    QuestionsRepo questionsRepo;

    @Inject
    public PostQuestionVotesUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostQuestionVotesReq postQuestionVotesReq) {
        return questionsRepo.postVotes(postQuestionVotesReq);
    }
}
