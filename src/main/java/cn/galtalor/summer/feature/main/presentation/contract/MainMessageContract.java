/*
 * Pairs a View and a Presenter carrying two independent requests, each with its own list callback.
 * getNotifications takes no arguments, so it passes no paging.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.main.presentation.model.Notification;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;

import java.util.List;

public interface MainMessageContract {
    interface View extends BaseLoadView<Presenter> {
        void onNotificationsGeted(List<Notification> notifications);
        void onQuizzesGeted(List<Quizee> questions);
    }
    interface Presenter extends BasePresenter2<View> {
        void getNotifications();
        /**
         * page and pageSize are adjacent ints, so swapped arguments still compile.
         */
        void getQuizzes(int page, int pageSize);
    }

}
