/*
 * Pairs a View and a Presenter typed against each other. getAnsweredQuizzes takes a page number,
 * and the View receives a list of Quizee.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;

import java.util.List;

public interface MyAnsweredListContract {
    interface View extends BaseLoadView<Presenter> {
        void onAnsweredQuizzesGeted(List<Quizee> quizzes);
        /**
         * Refresh hooks here are named startRefresh and stopRefresh, not showRefresh and
         * hideRefresh as in the sibling contracts.
         */
        void stopRefresh();

        void startRefresh();
    }

    interface Presenter extends BasePresenter2<View> {
        void getAnsweredQuizzes(int page);
    }
}
