/*
 * Pairs a View and a Presenter for actions on another user. Each request takes a userId, and every
 * View callback except onUserGeted takes no arguments, so the View learns only that an action
 * finished.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.base.presentation.model.User;

public interface OtherContract {
    interface View extends BaseLoadView<Presenter> {
        void onUserGeted(User user);

        void onFollowed();

        void onUnfollowed();

        void onLoved();

        void onUnloved();

        void onFriendDeleted();

        void onBlocked();

        void onUnblocked();
    }

    interface Presenter extends BasePresenter2<View> {
        void getUser(String userId);

        void follow(String userId);

        void unfollow(String userId);

        void love(String userId);

        void unlove(String userId);

        void delFriend(String userId);

        void black(String userId);

        void unblack(String userId);

        /**
         * Both arguments are Strings, so swapping userId and content still compiles.
         */
        void report(String userId, String content);
    }
}
