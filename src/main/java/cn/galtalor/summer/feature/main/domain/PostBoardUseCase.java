/*
 * Posts a board through QuestionsRepo.postBoard, adapting that call to the UseCase contract with a
 * PostBoardReq input and an Object result type.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardReq;

import javax.inject.Inject;

import rx.Observable;

public class PostBoardUseCase extends UseCase<PostBoardReq, Object> {

    QuestionsRepo questionsRepo;

    @Inject
    public PostBoardUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBoardReq postBoardReq) {
        // The request passes through untouched, and the repository's Observable is returned as is.
        return questionsRepo.postBoard(postBoardReq);
    }

}
