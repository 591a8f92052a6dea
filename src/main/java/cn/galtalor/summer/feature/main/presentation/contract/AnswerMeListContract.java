/*
 * Pairs a View and a Presenter typed against each other. The Presenter takes only a page number,
 * and the View has a single callback that receives a list of Quizee.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;

import java.util.List;

public interface AnswerMeListContract {
    interface View extends BaseLoadView<Presenter> {
        void onQuizzesGeted(List<Quizee> quizzes);
    }

    interface Presenter extends BasePresenter2<View> {
        void getQuizzes(int page);
    }
}
