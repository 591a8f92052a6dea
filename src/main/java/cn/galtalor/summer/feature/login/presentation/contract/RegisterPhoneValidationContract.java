/*
 * Declares the view and presenter for the phone-code step. The presenter requests a code,
 * validates it and restores an account. The view reports success, moves on or goes to the main
 * screen, warns about a deleted account, and puts the get-code control into one of three states.
 */
package cn.galtalor.summer.feature.login.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter;

/**
 * Summer
 * cn.galtalor.summer.feature.login.presentation.contract
 */
public interface RegisterPhoneValidationContract {
    interface View extends BaseLoadView<Presenter> {
        void showSuccess(String msg);

        void onValidateCompleted();

        void gotoMain();

        void showDeleteAccountWarning(String phoneNumber);
        void disableObtainPhoneCode();
        void enableObtainPhoneCode();
        void blockObtainPhoneCode();
    }

    interface Presenter extends BasePresenter {
        /**
         * The register flag is passed to both this call and validatePhoneCode, so the same
         * presenter serves both the register and the non-register flow.
         */
        void obtainPhoneCode(String phone, boolean register);
        void validatePhoneCode(String phone, String code, boolean register);
        void restoreAccount(String phone);
    }
}
