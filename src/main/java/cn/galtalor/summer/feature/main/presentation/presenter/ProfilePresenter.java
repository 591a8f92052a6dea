/*
 * Drives the profile screen and reports each result back through the ProfileContract view. It
 * uploads avatar and voice files through the shared upload manager, loads the province list and
 * submits user-info updates. For uploads, the file URL is built from QiniuConstants.DOMAIN plus
 * the "key" field of the JSON response. setListener hands the presenter to its view right after
 * construction, and destroy cancels both injected use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;
import cn.galtalor.summer.feature.main.presentation.contract.ProfileContract;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ProfilePresenter implements ProfileContract.Presenter {

    ProfileContract.View mView;
    UpdateUserInfoUseCase updateUserInfoUseCase;

    private ProvinceUseCase provinceUseCase;

    @Inject
    public ProfilePresenter(ProfileContract.View view, UpdateUserInfoUseCase updateUserInfoUseCase, ProvinceUseCase provinceUseCase) {
        this.mView = view;
        this.updateUserInfoUseCase = updateUserInfoUseCase;
        this.provinceUseCase = provinceUseCase;
    }

    @Override
    public void destroy() {
        // Cancels the work of both injected use cases; uploads started through MyUploadManager are
        // not touched here.
        updateUserInfoUseCase.cancel();
        provinceUseCase.cancel();
    }

    @Override
    public ProfileContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }


    @Override
    public void uploadAvatar(String filePath) {
        // Loading is shown before the upload starts and is hidden in the completion handler,
        // whichever branch runs.
        mView.showLoading("正在上传图片...");
        MyUploadManager.getInstance().put(filePath, KeyUtils.avatar(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the URL is the domain constant followed by the response's "key", e.g.
                // a key "a/b.jpg" yields DOMAIN + "a/b.jpg".
                if (info.isOK()) {
                    try {
                        String fileKey = response.getString("key");
                        SLog.d("上传成功， key：" + key);
                        SLog.d("上传成功， fileKey：" + fileKey);
                        mView.onAvatarUploaded(QiniuConstants.DOMAIN + fileKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SLog.d("上传失败:" + info.error);
                    mView.showError("上传失败");
                }
                // Placed after both branches, so the loading indicator is cleared on success,
                // parse failure and upload failure alike.
                mView.hideLoading();
            }
        }, null);
    }

    @Override
    public void getProvinces() {
        mView.showLoading();
        // Sends an empty DefaultReq. Both callbacks hide loading first, and an error is shown as a
        // toast built from the CodeMessageResp.
        provinceUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ProvinceResp>>() {
            @Override
            public void onSuccess(List<ProvinceResp> provinceResps) {
                mView.hideLoading();
                mView.onProvincesGeted(provinceResps);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }


    @Override
    public void updateUserInfo(String nickname, String avatar, int relationshipStatus, String birthday, String cityId, String bio, String voiceUrl, boolean sexualOrientation) {
        mView.showLoading();
        // Gender is not a parameter: it is read from the current user held by SummerApplication,
        // so every update resends the stored gender.
        Integer gender = SummerApplication.getInstance().getCurrentUser().getGender();

        // A null voice URL is sent as an empty string rather than null.
        String voiceDescUrl = voiceUrl == null? "" : voiceUrl;
        UpdateUserInfoReq req = new UpdateUserInfoReq(nickname, avatar, gender, birthday, relationshipStatus, voiceDescUrl, sexualOrientation);
        // City id and bio go through setters because the request constructor does not take them.
        req.setCity_id(cityId);
        req.setBio(bio);
        updateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                mView.hideLoading();
                mView.onUserInfoUpdated();

                // After success the nickname is persisted through SummerKeeper and the returned
                // user replaces the application's current user, so later getCurrentUser reads,
                // including the gender lookup above, see the new data.
                SummerKeeper.writeNickname(user.getNickname());
                SummerApplication.getInstance().setUser(user);
            }

            @Override
            public void onError(CodeMessageResp e) {
                mView.hideLoading();
                ToastUtils.show(e);
            }
        });
    }

    @Override
    public void uploadAudio(final String path) {
        // No loading indicator is shown here. The local path is passed back with the result so the
        // view can tell which recording finished.
        MyUploadManager.getInstance().put(path, KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String fileKey = response.getString("key");
                        mView.onAudioUploaded(QiniuConstants.DOMAIN + fileKey, path);
                        // Returning here skips the fallback call below, so each upload produces
                        // exactly one onAudioUploaded.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Timber.e("上传失败:" + info.error);
                }
                // Reached on upload failure or when reading "key" throws: the view receives a null
                // URL together with the same local path.
                mView.onAudioUploaded(null, path);

            }
        }, null);
    }
}
