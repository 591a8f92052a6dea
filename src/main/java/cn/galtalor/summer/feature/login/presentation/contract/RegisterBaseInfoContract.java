/*
 * Declares the view and presenter for the basic-info registration step. The presenter offers three
 * requests: load provinces, upload an avatar from a path, and update user info. The view has one
 * callback for each, typed to match: a province list, an uploaded key and the update request.
 */
package cn.galtalor.summer.feature.login.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;

import java.util.List;

/**
 * Summer
 * cn.galtalor.summer.feature.login.presentation.contract
 */
public interface RegisterBaseInfoContract {

    interface View extends BaseLoadView<Presenter> {
        void onProvincesGeted(List<ProvinceResp> resp);

        /**
         * Receives a key string, not the local path that uploadAvatar takes.
         */
        void onAvatarUploaded(String key);

        void onBaseInfoUpdated(UpdateUserInfoReq userInfoReq);
    }

    interface Presenter extends BasePresenter {
        void getProvinces();

        void uploadAvatar(String path);

        void updateUserInfo(UpdateUserInfoReq req);
    }


}
