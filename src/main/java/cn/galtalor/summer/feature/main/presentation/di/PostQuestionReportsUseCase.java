/*
 * Submits a question report. buildUseCaseObservable passes the PostQuestionReportsReq unchanged to
 * QuestionsRepo.postQuestionReports and returns that Observable to the UseCase base class. The
 * repository arrives through the injectable constructor.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;

import javax.inject.Inject;

import rx.Observable;

public class PostQuestionReportsUseCase extends UseCase<PostQuestionReportsReq, Object> {
    /**
     * Assigned only in the constructor and read when the observable is built.
     */
    QuestionsRepo questionsRepo;

    @Inject
    public PostQuestionReportsUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(PostQuestionReportsReq req) {
        return questionsRepo.postQuestionReports(req);
    }
}
