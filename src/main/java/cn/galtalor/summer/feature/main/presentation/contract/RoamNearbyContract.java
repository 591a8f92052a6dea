/*
 * Sets out how the nearby-users screen talks to its presenter. The presenter fetches users
 * filtered by school, gender, status, province, age and constellation at an offset, and fetches
 * schools by offset. The view receives each list, plus calls to show and hide refreshing.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

public interface RoamNearbyContract {
    interface View extends BaseLoadView<Presenter> {
        void onNearbiesGeted(List<User> nearbies);

        void onSchoolsGeted(List<School> schools);

        void showRefresh();

        void hideRefresh();
    }

    interface Presenter extends BasePresenter2<View> {
        void getNearbies(String schoolId, int offset, int gender, int status, String provId, int age, int constellation);

        void getSchools(int offset);
    }
}
