/*
 * Lets the user reply to a topic with text and images. It first fetches an upload token, then
 * uploads images one at a time to Qiniu storage with progress shown on the view, and finally posts
 * the reply. The token fetched by getUploadToken is kept in mUploadToken and passed to every
 * uploadImage call. The token and reply steps run through the two injected use cases, which
 * destroy cancels; image uploads go straight through MyUploadManager.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;
import cn.galtalor.summer.feature.main.domain.PostTopicRepliesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ParticipateContract;
import cn.galtalor.summer.feature.main.presentation.model.req.PostTopicRepliesReq;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.util.ToastUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class ParticipatePresenter implements ParticipateContract.Presenter {
    /**
     * Null until getUploadToken succeeds, and replaced on each later success. uploadImage passes
     * whatever value it holds at that moment.
     */
    private String mUploadToken;
    ParticipateContract.View mView;
    UploadInfoUseCase uploadInfoUseCase;
    PostTopicRepliesUseCase postTopicRepliesUseCase;

    @Inject
    public ParticipatePresenter(ParticipateContract.View view,
                                UploadInfoUseCase uploadInfoUseCase,
                                PostTopicRepliesUseCase postTopicRepliesUseCase){
        mView = view;
        this.uploadInfoUseCase = uploadInfoUseCase;
        this.postTopicRepliesUseCase = postTopicRepliesUseCase;
    }

    @Override
    public void destroy() {
        this.uploadInfoUseCase.cancel();
        this.postTopicRepliesUseCase.cancel();
    }

    @Override
    public ParticipateContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        getView().setPresenter(this);
    }

    @Override
    public void getUploadToken() {
        // Only the token is kept from the response. A failure shows a fixed message and leaves
        // mUploadToken unchanged.
        this.uploadInfoUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<UploadInfoResp>() {

            @Override
            public void onSuccess(UploadInfoResp resp) {
                mUploadToken = resp.getToken();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                getView().showError("获取上传信息错误");
            }
        });
    }

    @Override
    public void uploadImage(final int curIndex, final int total, final String path, final int width, final int height) {
        getView().showLoading("正在上传("+curIndex+"/"+total+")...0%");
        // The token argument is read when put is called, so an upload started before
        // getUploadToken succeeds receives null.
        MyUploadManager.getInstance().put(path, KeyUtils.moment(),
                mUploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String fileKey, ResponseInfo info, JSONObject response) {
                        String fileUrl = null;
                        // As with audio, the URL is DOMAIN plus the key from the response JSON. A
                        // failed upload shows an error; a missing key only prints the exception
                        // and leaves fileUrl null.
                        if (info.isOK()){
                            try {
                                String fileKey1 = response.getString("key");
                                Timber.i("上传成功， key："+fileKey);
                                Timber.i("上传成功， fileKey："+fileKey1);
                                fileUrl = QiniuConstants.DOMAIN + fileKey1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            Timber.e("上传失败:"+info.error);
                            getView().showError("上传失败,请稍后再试");
                        }
                        // The dialog is hidden only for the last image, whether or not that image
                        // succeeded. With total 3, the calls for 1 and 2 leave it up and the call
                        // for 3 hides it.
                        if(curIndex == total) {//上传到最后一张
                            getView().hideLoading();
                        }
                        // This is called for every upload, successful or not, so the view must
                        // handle a null fileUrl.
                        getView().onImageUploaded(fileUrl, path, width, height);
                    }
                }, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // percent is scaled to 0–100 and formatted with no decimals. For example,
                        // 0.456 on image 2 of 3 becomes 45.6, shown as 46 in the "(2/3)" label.
                        getView().showLoading("正在上传(" + curIndex + "/" + total + ")..." + new DecimalFormat("0").format(percent*100)+"%");
                    }
                });
    }

    @Override
    public void participate(String topic_id, String content, List<ImageExt> images) {
        getView().showLoading();
        this.postTopicRepliesUseCase.execute(new PostTopicRepliesReq(topic_id, content, images), new UseCase.UseCaseCallback<CommonTopic>() {

            @Override
            public void onSuccess(CommonTopic commonTopic) {
                getView().hideLoading();
                getView().onParticipated(commonTopic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                // Loading is hidden on both paths; errors appear as a toast built from the
                // response rather than through showError.
                getView().hideLoading();
                ToastUtils.show(resp);
            }
        });
    }

}
