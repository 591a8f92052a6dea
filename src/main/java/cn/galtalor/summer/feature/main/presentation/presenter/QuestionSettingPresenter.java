/*
 * Backs the question-setting screen: it loads an existing paper, uploads recorded audio for one
 * question at a time, and submits a new paper. Loading and submitting go through use cases,
 * wrapping each request in showLoading and hideLoading. Audio goes straight to the shared upload
 * manager and reports back through onAudioUploaded with the same index and path it was given. A
 * successful submit also writes the new paper id into the application's current user.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.domain.CreatePaperUseCase;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.login.presentation.model.req.QuestionReq;
import cn.galtalor.summer.feature.main.domain.GetPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.QuestionSettingContract;
import cn.galtalor.summer.feature.main.presentation.model.req.PaperReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;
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

public class QuestionSettingPresenter implements QuestionSettingContract.Presenter {

    QuestionSettingContract.View mView;
    GetPaperUseCase getPaperUseCase;
    CreatePaperUseCase createPaperUseCase;

    @Inject
    public QuestionSettingPresenter(QuestionSettingContract.View mView,
                                    GetPaperUseCase getPaperUseCase,
                                    CreatePaperUseCase createPaperUseCase) {
        this.mView = mView;
        this.getPaperUseCase = getPaperUseCase;
        this.createPaperUseCase = createPaperUseCase;
    }

    @Override
    public void destroy() {
        // Cancels both use cases; uploadAudio does not go through either one, so nothing here
        // touches an upload it started.
        getPaperUseCase.cancel();
        createPaperUseCase.cancel();
    }

    @Override
    public QuestionSettingContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getPaper(String paperId) {
        mView.showLoading();
        PaperReq req = new PaperReq(paperId);
        getPaperUseCase.execute(req, new UseCase.UseCaseCallback<PaperRes>() {

            @Override
            public void onSuccess(PaperRes paperRes) {
                mView.hideLoading();
                mView.onPaperGeted(paperRes);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void uploadAudio(final int index, final String path) {
        // The file is stored under a fresh key from KeyUtils.voice(), and the trailing null passes
        // no upload options.
        MyUploadManager.getInstance().put(path, KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String fileKey = response.getString("key");
                        // The address is DOMAIN followed directly by the key from the response,
                        // with no separator added in between.
                        String uri = QiniuConstants.DOMAIN + fileKey;
                        mView.onAudioUploaded(index, uri, path);
                        // Returning here limits the success case to one callback; every other path
                        // falls through to the null-uri call below.
                        return;
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Timber.e("上传失败:" + info.error);
                }
                // Reached when the upload was not OK or the response had no readable key. A null
                // uri tells the view this index has no audio address.
                mView.onAudioUploaded(index, null, path);
            }
        }, null);
    }

    @Override
    public void submit(List<Question> questions, String password, int status) {
        final QuestionReq req = new QuestionReq(questions, password, status);
        mView.showLoading();
        createPaperUseCase.execute(req, new UseCase.UseCaseCallback<PaperRes>() {
                    @Override
                    public void onSuccess(PaperRes paperRes) {
                        mView.hideLoading();
                        // The current user is read, given the new paper id, and stored back
                        // through setUser before onSubmited runs, so the view sees the updated
                        // user when it reacts.
                        User user = SummerApplication.getInstance().getCurrentUser();
                        user.setPaper_id(paperRes.getId());
                        SummerApplication.getInstance().setUser(user);
                        mView.onSubmited();
                    }

                    @Override
                    public void onError(CodeMessageResp codeMessageResp) {
                        mView.hideLoading();
                        ToastUtils.show(codeMessageResp);
                    }
                });

    }
}
