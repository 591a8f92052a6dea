package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;

import java.util.List;

public interface SelectQuestionContract {
    interface View extends BaseLoadView<Presenter> {
        void board();
        void onBoarded();
    }

    interface Presenter extends BasePresenter2<View> {
        /**
         * optionList holds the options as plain Strings; isPublic is a boolean.
         */
        void onBoardAndAddPaper(int category, String title, boolean isPublic, String description, List<String> optionList);
    }
}
