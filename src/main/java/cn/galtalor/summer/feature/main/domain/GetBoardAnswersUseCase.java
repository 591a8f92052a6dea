/*
 * Loads the answers shown on a board by forwarding the GetBoardAnswersReq to
 * QuestionsRepo.getAnswers and returning its observable unchanged.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardAnswersReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetBoardAnswersUseCase extends UseCase<GetBoardAnswersReq,List<WallAnswer>>{
    QuestionsRepo questionsRepo;

    @Inject
    public GetBoardAnswersUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetBoardAnswersReq param) {
        // The repository method is named getAnswers rather than after the board, and
        // GetBoardUseCase reads from the same QuestionsRepo.
        return questionsRepo.getAnswers(param);
    }
}
