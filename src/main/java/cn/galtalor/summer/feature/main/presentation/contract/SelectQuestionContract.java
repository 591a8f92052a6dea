/*
 * Pairs a View and a Presenter where the View triggers board, and the Presenter receives the
 * question data through onBoardAndAddPaper.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;

import java.util.List;

public interface SelectQuestionContract {
    interface View extends BaseLoadView<Presenter> {
        /**
         * Takes no arguments; question_type, content, scope and options go only to the presenter.
         */
        void board();
        void onBoarded();
    }

    interface Presenter extends BasePresenter2<View> {
        /**
         * options holds the options as plain Strings; anonymous is a boolean.
         */
        void onBoardAndAddPaper(int question_type, String content, boolean anonymous, String scope, List<String> options);
    }
}
