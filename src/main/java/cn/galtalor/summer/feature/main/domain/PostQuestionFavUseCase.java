/*
 * Posts a favourite for a question by passing the IdReq unchanged to QuestionsRepo.postFav and
 * returning that stream.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import javax.inject.Inject;

import rx.Observable;

public class PostQuestionFavUseCase extends UseCase<IdReq, Object> {

    QuestionsRepo repo;
    @Inject
    public PostQuestionFavUseCase(QuestionsRepo repo) {
        this.repo = repo;
    }

    /**
     * No local mapping or error handling; the repo stream is the result.
     */
    @Override
    protected Observable buildUseCaseObservable(IdReq id) {
        return repo.postFav(id);
    }
}
