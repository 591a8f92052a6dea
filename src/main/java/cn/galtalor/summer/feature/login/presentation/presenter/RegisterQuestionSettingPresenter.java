/*
 * Presenter for the question-setting step: it uploads recorded audio files through MyUploadManager
 * and sends the finished question list to CreatePaperUseCase. Upload results return to the view
 * through onAudioUploaded, keyed by the caller's index, with a null URL on failure. A created
 * paper's id is written into the application's current user before the view is told through
 * onQuestionCreated. The view receives this presenter in setListener, which injection runs after
 * the constructor.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseView;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.domain.CreatePaperUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionSettingContract;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.login.presentation.model.req.QuestionReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class RegisterQuestionSettingPresenter implements RegisterQuestionSettingContract.Presenter {

    private RegisterQuestionSettingContract.View mView;
    CreatePaperUseCase mCreatePaperUseCase;

    @Inject
    public RegisterQuestionSettingPresenter(RegisterQuestionSettingContract.View v, CreatePaperUseCase cpuc) {
        mView = v;
        mCreatePaperUseCase = cpuc;
    }

    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void destroy() {
        // Only the paper use case is cancelled here; uploads keep no handle in this class, so
        // there is nothing of theirs for destroy to cancel.
        mCreatePaperUseCase.cancel();
    }

    @Override
    public BaseView getView() {
        return mView;
    }

    @Override
    public void uploadAudio(final int index, final String audoFilePath) {
        // The storage key comes from KeyUtils.voice(). The handler captures the caller's index and
        // local path and passes both back, so the view can match each result to the item that
        // started it.
        MyUploadManager.getInstance().put(audoFilePath, KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        String fileKey = res.getString("key");
                        Timber.i("上传成功， key：" + key);
                        Timber.i("上传成功， fileKey：" + fileKey);
                        // The URL is QiniuConstants.DOMAIN followed by the key read from the
                        // response JSON; for example, key "k1" gives DOMAIN + "k1".
                        mView.onAudioUploaded(index, QiniuConstants.DOMAIN + fileKey, audoFilePath);
                        // Returning here keeps the failure report below from also firing after a
                        // successful upload.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Timber.e("上传失败:" + info.error);
                }
                // Reached both when the upload fails and when reading the key throws, so each
                // upload ends in exactly one onAudioUploaded call, and a null URL marks failure.
                mView.onAudioUploaded(index, null, audoFilePath);
            }
        }, null);
    }

    @Override
    public void confirm(List<Question> questions, String title, int guideId) {
        // Loading is shown before the request and hidden first in both callbacks.
        mView.showLoading();
        QuestionReq qr = new QuestionReq(questions, title, guideId);
        mCreatePaperUseCase.execute(qr, new UseCase.UseCaseCallback<PaperRes>() {
            @Override
            public void onSuccess(PaperRes paper) {
                mView.hideLoading();
                String paperId = paper.getId();
                User user = SummerApplication.getInstance().getCurrentUser();
                // The current user object is changed in place with the new paper id and then
                // handed back through setUser before the view is notified.
                user.setPaper_id(paperId);
                // update
                SummerApplication.getInstance().setUser(user);
                mView.onQuestionCreated();
            }

            @Override
            public void onError(CodeMessageResp e) {
                mView.hideLoading();
                // On error the message goes to a toast, and onQuestionCreated is not called.
                ToastUtils.show(e);
            }
        });
    }
}
