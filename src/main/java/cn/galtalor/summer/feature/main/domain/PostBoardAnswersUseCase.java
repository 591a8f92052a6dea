/*
 * Posts an Answer through QuestionsRepo.postAnswers and declares a WallAnswer as the result type;
 * its parameter is the Answer model itself rather than a request wrapper.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;

import javax.inject.Inject;

import rx.Observable;

public class PostBoardAnswersUseCase extends UseCase<Answer, WallAnswer> {
    QuestionsRepo questionsRepo;

    @Inject
    public PostBoardAnswersUseCase(QuestionsRepo questionsRepo) {
        this.questionsRepo = questionsRepo;
    }

    @Override
    protected Observable buildUseCaseObservable(Answer answer) {
        return questionsRepo.postAnswers(answer);
    }
}
