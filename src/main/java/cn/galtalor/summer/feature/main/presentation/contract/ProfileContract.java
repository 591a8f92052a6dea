/*
 * Pairs a View and a Presenter that upload an avatar and an audio file, update profile fields, and
 * load provinces as ProvinceResp from the login feature's model.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;

import java.util.List;

public interface ProfileContract {
    interface View extends BaseLoadView<Presenter> {

        /**
         * Gets both the url and the local path, while onAvatarUploaded gets only the url.
         */
        void onAudioUploaded(String url, String path);

        /**
         * Takes no arguments, so updateUserInfo's new values are not echoed back.
         */
        void onUserInfoUpdated();

        void onAvatarUploaded(String url);

        void onProvincesGeted(List<ProvinceResp> data);
    }

    interface Presenter extends BasePresenter2<View> {
        void uploadAvatar(String filePath);
        void uploadAudio(String filePath);
        /**
         * sexualOrientation is a boolean here; birthday is a String.
         */
        void updateUserInfo(String nickname, String avatar, int relationshipStatus, String birthday, String cityId, String bio, String voiceUrl, boolean sexualOrientation);

        void getProvinces();
    }
}
