/*
 * Turns an IdReq into the observable returned by QuestionsRepo.delFav, adding no checks or changes
 * of its own.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import javax.inject.Inject;

import rx.Observable;

public class  DelQuestionFavUseCase extends UseCase<IdReq, Object>{

    QuestionsRepo repo;

    @Inject
    public DelQuestionFavUseCase(QuestionsRepo repo) {
        this.repo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable(IdReq idReq) {
        // The request goes to the repo unchanged, and the repo decides what the Observable emits
        // or signals.
        return repo.delFav(idReq);
    }
}
