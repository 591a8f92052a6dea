package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;

public interface FeedbackContract {
    interface View extends BaseLoadView<Presenter> {
        /**
         * Takes no arguments; content and contact go only to the presenter's feedback.
         */
        void feedback();
        void onFeedbacked();
    }

    interface Presenter extends BasePresenter2<View> {
        void feedback(String content, String contact);
    }
}
