/*
 * Looks up a single WallQuestion for a GetQuestionByIdReq by delegating to QuestionsRepo. The
 * repository's Observable is returned to the UseCase base class as is.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetQuestionByIdReq;

import javax.inject.Inject;

import rx.Observable;

public class GetQuestionByIdUseCase extends UseCase<GetQuestionByIdReq, WallQuestion> {

    QuestionsRepo questionsRepo;

    @Inject
    public GetQuestionByIdUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    /**
     * The request object goes to the repository untouched; nothing is checked here.
     */
    @Override
    protected Observable buildUseCaseObservable(GetQuestionByIdReq getQuestionByIdReq) {
        return questionsRepo.getQuestion(getQuestionByIdReq);
    }
}
