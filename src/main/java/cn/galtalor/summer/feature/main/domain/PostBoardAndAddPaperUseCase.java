/*
 * Forwards a PostBoardAndAddPaperReq to QuestionsRepo.postBoardAndAddPaper and exposes the
 * resulting Observable as a UseCase with an Object result type.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;

import javax.inject.Inject;

import rx.Observable;

public class PostBoardAndAddPaperUseCase extends UseCase<PostBoardAndAddPaperReq, Object> {
    QuestionsRepo questionsRepo;

    @Inject
    public PostBoardAndAddPaperUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostBoardAndAddPaperReq req) {
        // The whole request object is passed on, unexamined, to the single repository call.
        return questionsRepo.postBoardAndAddPaper(req);
    }
}
