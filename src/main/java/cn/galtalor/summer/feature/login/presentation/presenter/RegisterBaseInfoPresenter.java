/*
 * Backs the base-info registration step: it loads provinces, uploads an avatar through
 * MyUploadManager and saves the user's info through mUpdateUserInfoUseCase. Each action shows
 * loading first and hides it in every callback, then sends the result to the matching view method
 * or the message to showError. The view is linked in setListener, which Dagger calls after
 * construction, and destroy cancels the two use cases.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterBaseInfoContract;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Second registration step: the province list for the hometown, the avatar upload and saving the
 * base info. Results go back to mView.
 */
public class RegisterBaseInfoPresenter implements RegisterBaseInfoContract.Presenter {

    private RegisterBaseInfoContract.View mView;
    private UpdateUserInfoUseCase mUpdateUserInfoUseCase;
    private ProvinceUseCase mProvinceUseCase;

    @Inject
    public RegisterBaseInfoPresenter(RegisterBaseInfoContract.View view,
                                     UpdateUserInfoUseCase updateUserInfoUseCase,
                                     ProvinceUseCase provinceUseCase) {
        // Only stores the collaborators; the view gets this presenter in setListener afterwards.
        mView = view;
        mUpdateUserInfoUseCase = updateUserInfoUseCase;
        mProvinceUseCase = provinceUseCase;
    }

    /**
     * Called by Dagger after the constructor, once mView is set.
     */
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void destroy() {
        // Cancels the two use-case calls this presenter runs; the avatar upload goes through
        // MyUploadManager directly, not through a use case.
        mUpdateUserInfoUseCase.cancel();
        mProvinceUseCase.cancel();
    }

    @Override
    public RegisterBaseInfoContract.View getView() {
        return mView;
    }

    @Override
    public void getProvinces() {
        mView.showLoading();
        // DefaultReq carries no parameters; the list goes to the view as received, each province
        // with its cities.
        mProvinceUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ProvinceResp>>() {
            @Override
            public void onSuccess(List<ProvinceResp> provinces) {
                mView.hideLoading();
                mView.onProvincesGeted(provinces);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                mView.showError(resp.getMessage());
            }
        });
    }

    /**
     * The view gets the uploaded file's URL; a failed upload leaves its avatar unchanged.
     */
    @Override
    public void uploadAvatar(String path) {
        mView.showLoading("正在上传图片...");
        // KeyUtils.avatar() supplies the storage key for the file at path.
        MyUploadManager.getInstance().put(path, KeyUtils.avatar(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Hidden before the result is checked, so both outcomes clear the spinner.
                mView.hideLoading();
                if (info.isOK()) {
                    // The public URL is the configured domain followed by the key echoed back, so
                    // a key of abc gives QiniuConstants.DOMAIN + "abc".
                    String fileKey = response.optString("key");
                    SLog.d("上传成功， fileKey：" + fileKey);
                    mView.onAvatarUploaded(QiniuConstants.DOMAIN + fileKey);
                } else {
                    // Only the log gets the SDK's error text; the user sees a fixed message.
                    SLog.d("上传失败:" + info.error);
                    mView.showError("上传失败");
                }
            }
        }, null);
    }

    /**
     * On success the server's user becomes the app's user and the nickname is kept, then the view
     * moves on with the same request, which the school step completes.
     */
    @Override
    public void updateUserInfo(final UpdateUserInfoReq req) {
        mView.showLoading();
        mUpdateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                mView.hideLoading();
                // The nickname is written and the app's user replaced before the view is told, so
                // the next step sees the updated user.
                SummerKeeper.writeNickname(user.getNickname());
                SummerApplication.getInstance().setUser(user);
                // The original request goes on, not the returned user, so the next step builds on
                // exactly what was entered here.
                mView.onBaseInfoUpdated(req);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                mView.showError(resp.getMessage());
            }
        });
    }
}
