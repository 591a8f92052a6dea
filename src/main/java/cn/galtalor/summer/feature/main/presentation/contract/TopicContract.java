/*
 * Pairs a View and a Presenter for paged Topic lists filtered by a category String, with show and
 * hide refresh hooks.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.main.presentation.model.Topic;

import java.util.List;

public interface TopicContract {
    interface View extends BaseLoadView<Presenter> {
        void onTopicsGeted(List<Topic> topics);

        void showRefresh();
        void hideRefresh();
    }

    interface Presenter extends BasePresenter2<View> {
        /**
         * page and pageSize are adjacent ints, so swapping them still compiles.
         */
        void getTopics(String category, int page, int pageSize);
    }
}
