package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

public interface ChildNearbyContract {
    interface View extends BaseLoadView<Presenter> {
        void onNearbiesGeted(List<User> nearbies);

        void showRefresh();
        void hideRefresh();

    }
    /**
     * In getNearbies, province sits between minHeight and maxHeight, and the other filters are
     * adjacent ints, so swapped arguments still compile.
     */
    interface Presenter extends BasePresenter2<View> {
        /**
         * 获取附近的人
         */
        void getNearbies(int gender, int minAge, int maxAge, int minHeight, String province, int maxHeight, int minWeight, int maxWeight, int distance, String school, boolean online, boolean hasPhoto, String keyword);
    }

    }
