/*
 * Declares the view and presenter for the detail-info registration step. The presenter loads
 * provinces and cities and confirms an UpdateUserInfoReq. The view is told to show selection lists
 * for those results, a school name or a certificate, and is told when the user has been updated.
 */
package cn.galtalor.summer.feature.login.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.CityResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;

import java.util.List;

/**
 * Summer
 * cn.galtalor.summer.feature.login.presentation.contract
 */
public interface RegisterDetailInfoContract {
    interface View extends BaseLoadView<Presenter> {
        void showProvinceSelect(List<ProvinceResp> provinces);

        void showCitySelect(List<CityResp> cities);

        void onUserUpdated();

        void showSchool(String name);

        void showCert();
    }

    /**
     * Unlike the contracts built on BasePresenter, this presenter extends BasePresenter2 typed to
     * this contract's own View.
     */
    interface Presenter extends BasePresenter2<View> {
        void getProvinces();

        /**
         * Takes no province argument, unlike a call that names which province's cities to load.
         */
        void getCities();

        void confirm(UpdateUserInfoReq req);

        UpdateUserInfoReq getUpdateUserInfoReq();

        /**
         * Builds a request from explicit fields: nickname, avatar, a numeric gender, a birthday
         * string and a numeric city id. The overload above takes no arguments.
         */
        UpdateUserInfoReq getUpdateUserInfoReq(String nickname, String avatar, int gender, String birthday, int cityId);
    }


}
