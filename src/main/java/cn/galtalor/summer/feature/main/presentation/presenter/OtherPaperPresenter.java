/*
 * Drives answering another user's paper: it loads the paper, uploads recorded audio to Qiniu
 * storage, and submits the answers. Loading and submitting run through two injected use cases with
 * callbacks that update OtherPaperContract.View. Audio upload calls MyUploadManager directly and
 * reports back per answer position. Submission also records a statistics event by filling the
 * caller's params map with target, paper, outcome and, when present, the new answer id. destroy
 * cancels both use cases, but an audio upload is not cancelled there.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.domain.DoQuizzesUseCase;
import cn.galtalor.summer.feature.main.domain.GetPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.OtherPaperContract;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.PaperReq;
import cn.galtalor.summer.feature.main.presentation.model.req.QuizzesReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class OtherPaperPresenter implements OtherPaperContract.Presenter {
    OtherPaperContract.View mView;
    GetPaperUseCase getPaperUseCase;
    DoQuizzesUseCase doQuizzesUseCase;

    @Inject
    public OtherPaperPresenter(OtherPaperContract.View view,
                               GetPaperUseCase getPaperUseCase,
                               DoQuizzesUseCase doQuizzesUseCase){
        mView = view;
        this.getPaperUseCase = getPaperUseCase;
        this.doQuizzesUseCase = doQuizzesUseCase;
    }
    @Override
    public void destroy() {
        // Only the two use cases are cancelled here; an audio upload started by uploadAudio is
        // outside them and keeps running.
        this.getPaperUseCase.cancel();
        this.doQuizzesUseCase.cancel();
    }

    @Override
    public OtherPaperContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        getView().setPresenter(this);
    }

    @Override
    public void uploadAudio(final int position, final String localPath) {
        MyUploadManager.getInstance().put(localPath, KeyUtils.voice(), new UpCompletionHandler() {
            @Override
            public void complete(String fileKey, ResponseInfo info, JSONObject response) {
                String fileUrl = null;
                // The URL is built from the key returned in the response JSON, not from the
                // fileKey argument, which is only logged. For example, a returned key "k1" gives
                // QiniuConstants.DOMAIN + "k1".
                if (info.isOK()){
                    try {
                        String fileKey1 = response.getString("key");
                        Timber.i("上传成功， key："+fileKey);
                        Timber.i("上传成功， fileKey："+fileKey1);
                        fileUrl = QiniuConstants.DOMAIN + fileKey1;
                        getView().onAudioUploaded(position, fileUrl, localPath);
                        // The early return stops the success path from also reaching the null-URL
                        // callback below.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    Timber.e("上传失败:"+info.error);
                }
                // This is reached on a failed upload, and also on a successful one whose response
                // lacks a readable "key", because the exception is caught and execution falls
                // through.
                getView().onAudioUploaded(position, null, localPath);
            }
        }, null);
    }

    @Override
    public void getPaper(String paper_id) {
        // The loading dialog is hidden on both paths before the paper or the error message reaches
        // the view.
        getView().showLoading();
        this.getPaperUseCase.execute(new PaperReq(paper_id), new UseCase.UseCaseCallback<PaperRes>() {
            @Override
            public void onSuccess(PaperRes paperRes) {
                getView().hideLoading();
                getView().onPaperGeted(paperRes);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                getView().hideLoading();
                getView().showError(resp.getMessage());
            }
        });
    }

    @Override
    public void doQuizess(String user_id, String paper_id, List<Answer> answers,
                          int duration, String info, List<ImageExt> images, boolean anonymous,
                          boolean isPublic, final HashMap<String, String> params) {
        params.put("to_user_id", user_id);
        params.put("paper_id", paper_id);
        getView().showLoading();
        // user_id is not part of QuizzesReq; it only goes into the statistics params.
        this.doQuizzesUseCase.execute(new QuizzesReq(paper_id, answers, duration, info, images, anonymous, isPublic),
                new UseCase.UseCaseCallback<List<Quizee>>() {

                    @Override
                    public void onSuccess(List<Quizee> quizeeList) {
                        getView().hideLoading();
                        getView().onQuized();
                        params.put("action_status", "success");
                        // Only the first Quizee's id is logged as answer_id. A null or empty list
                        // leaves that key unset, and the event is still submitted.
                        if(quizeeList != null && quizeeList.size() > 0){
                            params.put("answer_id", quizeeList.get(0).getId());
                        }
                        // The success event is logged after the view has already been told about
                        // the submission.
                        ThrdStatisticsAPI.submitLog("ev_start_answer_paper_submit", params);
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        getView().hideLoading();
                        // The failure event is logged before any error is shown, so it is recorded
                        // for every branch below.
                        params.put("action_status", "fail");
                        ThrdStatisticsAPI.submitLog("ev_start_answer_paper_submit", params);
                        // A code of 500 gets a dialog; any other code shows a message unless
                        // isNoPaper is true, in which case nothing is displayed beyond hiding the
                        // loading state.
                        if(resp.getCode() == 500){
                            getView().showErrorDialog(resp.getMessage());
                        }else if(!resp.isNoPaper()){
                            getView().showError(resp.getMessage());
                        }
                    }
                });
    }

}
