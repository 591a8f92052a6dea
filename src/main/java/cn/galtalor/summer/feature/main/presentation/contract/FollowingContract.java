/*
 * Pairs a View and a Presenter with the same shape as the follower contract. getFollowings takes a
 * page number, and the View gets a list of User plus show and hide refresh hooks.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

public interface FollowingContract {
    interface View extends BaseLoadView<Presenter> {
        void onFollowingsGeted(List<User> following);

        void showRefresh();

        void hideRefresh();

    }
    interface Presenter extends BasePresenter2<View> {
        void getFollowings(int page);
    }
    }
