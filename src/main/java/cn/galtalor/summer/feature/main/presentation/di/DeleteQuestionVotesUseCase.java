/*
 * Deletes question votes: buildUseCaseObservable passes the IdReq straight to
 * QuestionsRepo.deleteVotes and returns that Observable unchanged.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import javax.inject.Inject;

import rx.Observable;

public class DeleteQuestionVotesUseCase extends UseCase<IdReq, Object> {

    QuestionsRepo questionsRepo;

    /**
     * Dagger calls this constructor and supplies the repository.
     */
    @Inject
    public DeleteQuestionVotesUseCase(QuestionsRepo mRepo) {
        questionsRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq req) {
        return questionsRepo.deleteVotes(req);
    }
}
