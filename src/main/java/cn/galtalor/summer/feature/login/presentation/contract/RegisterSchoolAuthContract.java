/*
 * Declares the view and presenter for the school certificate step. The presenter fetches an upload
 * token, uploads single auth images and submits the certificates. The view learns of each upload
 * and of the submit outcome.
 */
package cn.galtalor.summer.feature.login.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;

/**
 * Summer
 * cn.galtalor.summer.feature.login.presentation.contract
 */
public interface RegisterSchoolAuthContract {

    interface View extends BaseLoadView<Presenter> {
        void onConfirm();

        /**
         * Takes back the same path, type and index that were passed to uploadAuth, so each result
         * can be matched to its slot.
         */
        void onAuthUploaded(String path, int type, int index);

        /**
         * Gets a boolean in place of a separate failure callback.
         */
        void onCertsSubmited(boolean success);
    }

    interface Presenter extends BasePresenter2<View> {
        void submitCerts(UpdateUserInfoReq userInfoReq);

        void getUploadToken();

        void uploadAuth(String path, int type, int index);
    }


}
