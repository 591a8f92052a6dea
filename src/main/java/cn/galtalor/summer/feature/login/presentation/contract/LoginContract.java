/*
 * Declares the interfaces the login screen and its presenter use to talk to each other. The
 * presenter offers three third-party login requests, account restoring and two result handlers.
 * The view can be asked for its activity, told to navigate, or told to show a warning.
 */
package cn.galtalor.summer.feature.login.presentation.contract;

import android.app.Activity;
import android.content.Intent;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter;

/**
 * Summer
 * cn.galtalor.summer.feature.login.presentation.contract
 */
public interface LoginContract {

    interface View extends BaseLoadView<Presenter>{
        Activity activity();
        void gotoMain();
        void showWarning(String message);
        void showDeleteAccountWarning(String phone);
        void gotoRegister(String s, String code);
    }

    interface Presenter extends BasePresenter{
        void loginByWechat();
        void loginByQQ();
        void loginByWeibo();
        void restoreAccount(String phone);
        /**
         * The parameters match an activity result's request code, result code and data Intent, so
         * the hosting screen can forward them as received; onWeiboResult takes the same three.
         */
        void onTencentResult(int requestCode, int resultCode, Intent data);
        void onWeiboResult(int requestCode, int resultCode, Intent data);
    }


}
