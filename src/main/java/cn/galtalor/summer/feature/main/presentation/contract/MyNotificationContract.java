/*
 * Pairs a View and a Presenter typed against each other for paged Notification lists, plus a
 * request that marks one notification's read status.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.main.presentation.model.Notification;

import java.util.List;

public interface MyNotificationContract {
    interface View extends BaseLoadView<Presenter> {
        void onNotificationsGeted(List<Notification> notifications);

        void showRefresh();
        void hideRefresh();

        void onReadStatusUpdated(Notification notification);

    }
    interface Presenter extends BasePresenter2<View> {
        void getNotifications(int page);

        /**
         * Takes only the notification id, while onReadStatusUpdated hands the View a full
         * Notification.
         */
        void updateReadStatus(String notificationId);
    }

    }
