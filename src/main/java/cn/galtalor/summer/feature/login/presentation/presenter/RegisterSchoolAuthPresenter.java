/*
 * Presenter for the school certificate step: it fetches an upload token, uploads a certificate
 * image with progress shown in the loading text, and submits the certificate data to update the
 * user. getUploadToken stores the token in mUploadToken, which uploadAuth then passes to
 * MyUploadManager, so the token request has to finish before an upload starts. Results return to
 * the view through onAuthUploaded and onCertsSubmited. A successful submit replaces the
 * application's user with the returned one.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolAuthContract;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class RegisterSchoolAuthPresenter implements RegisterSchoolAuthContract.Presenter {

    /**
     * Set only by a successful getUploadToken; until then it is null, and uploadAuth passes null
     * as the token.
     */
    private String mUploadToken;
    private RegisterSchoolAuthContract.View mView;
    private UploadInfoUseCase mUploadInfoUseCase;
    private UpdateUserInfoUseCase mUpdateUserInfoUseCase;

    @Inject
    public RegisterSchoolAuthPresenter(RegisterSchoolAuthContract.View v, UploadInfoUseCase uiuc
            , UpdateUserInfoUseCase uuiuc) {
        mView = v;
        mUploadInfoUseCase = uiuc;
        mUpdateUserInfoUseCase = uuiuc;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void destroy() {
        // Only the token request is cancelled; a submitCerts request running on
        // mUpdateUserInfoUseCase is not cancelled here.
        mUploadInfoUseCase.cancel();
    }

    @Override
    public RegisterSchoolAuthContract.View getView() {
        return mView;
    }

    @Override
    public void getUploadToken() {
        mUploadInfoUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<UploadInfoResp>() {
            @Override
            public void onSuccess(UploadInfoResp o) {
                // Success only stores the token; the view gets no call on this path.
                mUploadToken = o.getToken();
            }

            @Override
            public void onError(CodeMessageResp e) {
                mView.showError("获取上传信息错误");
            }
        });
    }

    @Override
    public void uploadAuth(String authPath, final int width, final int height) {
        // The loading text starts at 0% before put runs, and the progress handler replaces it as
        // the upload advances.
        mView.showLoading("正在上传...0%");
        MyUploadManager.getInstance().put(authPath, KeyUtils.cert(), mUploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        String fileKey = res.getString("key");
                        Timber.i("上传成功， key：" + key);
                        Timber.i("上传成功， fileKey：" + fileKey);
                        // The URL is QiniuConstants.DOMAIN followed by the key from the response
                        // JSON, and the caller's width and height pass through unchanged.
                        mView.onAuthUploaded(QiniuConstants.DOMAIN + fileKey, width, height);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Timber.e("上传失败:" + info.error);
                    mView.showError("上传失败,请稍后再试");
                }
                // This runs after success and failure alike, so the loading state opened at the
                // start is closed once the upload ends.
                mView.hideLoading();
            }
        }, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // percent is a fraction scaled by 100 and formatted with two decimals; for
                // example, 0.4567 becomes 45.67, so the text ends in 45.67%. A new DecimalFormat
                // is built on every progress call.
                mView.showLoading("正在上传..." + new DecimalFormat("0.00").format(percent * 100) + "%");
            }
        });
    }

    @Override
    public void submitCerts(final UpdateUserInfoReq req) {
        mView.showLoading();
        mUpdateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User o) {
                mView.hideLoading();
                SummerApplication.getInstance().setUser(o);
                // The flag is true when the request's name is null or empty, per
                // TextUtils.isEmpty; for example, name "" gives true and "Li" gives false. req is
                // final so this callback can read it.
                mView.onCertsSubmited(TextUtils.isEmpty(req.getName()));
            }

            @Override
            public void onError(CodeMessageResp e) {
                mView.hideLoading();
                // The server message goes to the view as is, and onCertsSubmited is not called.
                mView.showError(e.getMessage());
            }
        });
    }
}
