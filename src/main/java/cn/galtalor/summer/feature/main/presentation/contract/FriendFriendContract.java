/*
 * Pairs a View and a Presenter typed against each other. getFriends takes a type and a page, and
 * the View gets a list of User plus refresh hooks; no constants for type are declared here.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

public interface FriendFriendContract {
    interface View extends BaseLoadView<Presenter> {
        void onFriendGeted(List<User> friends);

        void showRefresh();

        void hideRefresh();
    }
    interface Presenter extends BasePresenter2<View> {
        /**
         * type comes before page; both are ints, so swapping them still compiles.
         */
        void getFriends(int type, int page);
    }

    }
