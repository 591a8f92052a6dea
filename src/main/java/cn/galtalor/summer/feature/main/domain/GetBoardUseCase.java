/*
 * Loads the questions on a board: the GetBoardReq is given to QuestionsRepo.getBoard, and the
 * resulting observable is returned without added operators.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardReq;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetBoardUseCase extends UseCase<GetBoardReq,List<WallQuestion>> {
    QuestionsRepo questionsRepo;

    @Inject
    public GetBoardUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(GetBoardReq param) {
        // Whatever selects the board lives in the request and is read only by the repository.
        return questionsRepo.getBoard(param);
    }
}
