/*
 * Handles the publish screen. It fetches an upload token, uploads images one at a time with
 * progress text on the view, and posts activities, secrets, interest topics and reports, each
 * through its own use case. Each publish method fills a request object, shows loading, then hides
 * loading in both callbacks. On success the result goes to onPublished; on error it is shown as a
 * toast. uploadImage reads the token stored by getUploadToken, so that request must have succeeded
 * first. destroy cancels the five injected use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import android.text.TextUtils;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.PostSecretReq;
import cn.galtalor.summer.common.service.secrets.PostSecretsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicUseCase;
import cn.galtalor.summer.feature.interestgroup.model.PostInterestTopicReq;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.PublishContract;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostReportsReq;
import cn.galtalor.summer.feature.outlink.OutLinkResp;
import cn.galtalor.summer.feature.room.domain.PostRoomReportsUseCase;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.util.ToastUtils;

import com.amap.api.services.core.PoiItem;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class PublishPresenter implements PublishContract.Presenter {

    PublishContract.View mView;
    PostActivitiesUseCase postActivitiesUseCase;
    UploadInfoUseCase uploadInfoUseCase;
    /**
     * Written only by the success callback of getUploadToken and read by uploadImage; it stays
     * null until that callback has run.
     */
    private String mUploadToken;
    PostSecretsUseCase postSecretsUseCase;
    PostInterestTopicUseCase postInterestTopicUseCase;
    PostReportsUseCase postReportsUseCase;

    @Inject
    public PublishPresenter(PublishContract.View view, PostActivitiesUseCase postActivitiesUseCase, UploadInfoUseCase uploadInfoUseCase, PostSecretsUseCase postSecretsUseCase, PostInterestTopicUseCase postInterestTopicUseCase, PostReportsUseCase postReportsUseCase) {
        this.mView = view;
        this.postActivitiesUseCase = postActivitiesUseCase;
        this.uploadInfoUseCase = uploadInfoUseCase;
        this.postSecretsUseCase = postSecretsUseCase;
        this.postInterestTopicUseCase = postInterestTopicUseCase;
        this.postReportsUseCase = postReportsUseCase;
    }

    @Override
    public void destroy() {
        uploadInfoUseCase.cancel();
        postActivitiesUseCase.cancel();
        postSecretsUseCase.cancel();
        postInterestTopicUseCase.cancel();
        postReportsUseCase.cancel();
    }

    @Override
    public PublishContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getUploadToken() {
        uploadInfoUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<UploadInfoResp>() {
            @Override
            public void onSuccess(UploadInfoResp uploadInfoResp) {
                // Stores the token for later uploadImage calls; each successful fetch overwrites
                // the previous one.
                mUploadToken = uploadInfoResp.getToken();
            }

            @Override
            public void onError(CodeMessageResp e) {
                // On failure the field keeps its previous value, which is null if no fetch has
                // succeeded yet.
                mView.showError("获取上传信息错误");
            }
        });

    }

    @Override
    public void uploadImage(final int curIndex, final int count, final String path, final int width, final int height) {
        // The label shows curIndex/count, e.g. the second of three images shows (2/3), starting at
        // 0% until progress callbacks arrive.
        mView.showLoading("正在上传(" + curIndex + "/" + count + ")...0%");
        MyUploadManager.getInstance().put(path, KeyUtils.moment(), mUploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // url stays null when the upload fails or reading "key" throws, and
                // onImageUploaded is still called with that null.
                String url = null;
                if (info.isOK()) {
                    try {
                        String fileKey = response.getString("key");
                        Timber.i("上传成功， key：" + key);
                        Timber.i("上传成功， fileKey：" + fileKey);
                        url = QiniuConstants.DOMAIN + fileKey;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Timber.e("上传失败:" + info.error);
                    mView.showError("上传失败,请稍后再试");
                }
                // Loading is hidden only after the image whose index equals count, e.g. with count
                // 3 the completions for images 1 and 2 leave it shown.
                if (curIndex == count) {
                    mView.hideLoading();
                }
                mView.onImageUploaded(url, path, width, height);
            }
        }, new UpProgressHandler() {
            @Override
            public void progress(String s, double percent) {
                // percent is a fraction; multiplying by 100 and formatting with pattern "0" gives
                // a whole number, e.g. 0.456 becomes "46", so the text ends "(1/3)...46%".
                mView.showLoading("正在上传(" + curIndex + "/" + count + ")..." + new DecimalFormat("0").format(percent * 100) + "%");
            }
        });
    }

    /**
     * @param accomplishment_tag_id 成就id
     * @param hobby_id              兴趣id
     * @param outLinkResp           外链
     * @param time_limit            是否限时
     * @param expired_type          过期类型，仅在限时时生效
     * @param love_zone_id          专区Id
     */
    @Override
    public void publishActivity(String title, String content, List<ImageExt> images, String category, PoiItem poiItem, String accomplishment_tag_id, String hobby_id, OutLinkResp outLinkResp, boolean time_limit, int expired_type, String love_zone_id) {
        // Location fields are filled only when a POI was picked; the point name comes from
        // LocationManager.
        PostActivitiesReq req = new PostActivitiesReq(title, content, images,category);
        if (poiItem != null) {
            req.lat = poiItem.getLatLonPoint().getLatitude();
            req.lng = poiItem.getLatLonPoint().getLongitude();
            req.point_name = LocationManager.getSummerPoiName(poiItem);
        }
        // Null or empty ids are left unset rather than sent as empty strings.
        if (!TextUtils.isEmpty(accomplishment_tag_id)) {
            req.accomplishment_tag_id = accomplishment_tag_id;
        }
        if (!TextUtils.isEmpty(hobby_id)) {
            req.hobby_id = hobby_id;
        }
        if (outLinkResp != null) {
            // An out-link marks the post as type 7 and copies the link; image, author and title
            // are copied only when non-empty.
            req.activity_type = 7;
            req.outchain = outLinkResp.outchain;
            if (!TextUtils.isEmpty(outLinkResp.outchain_img)) {
                req.outchain_img = outLinkResp.outchain_img;
            }
            if (!TextUtils.isEmpty(outLinkResp.outchain_author)) {
                req.outchain_author = outLinkResp.outchain_author;
            }
            if (!TextUtils.isEmpty(outLinkResp.outchain_title)) {
                req.outchain_title = outLinkResp.outchain_title;
            }
        }
        if (!TextUtils.isEmpty(love_zone_id)){
            // Checked after the out-link block, so a zone id turns type 7 into 8, e.g. an out-link
            // plus zone "z1" sends type 8 with the out-link fields still set.
            req.activity_type = 8;
            req.love_zone_id = love_zone_id;
        }
        req.time_limit = time_limit;
        // expired_type only applies to time-limited posts; otherwise 0 is sent whatever was
        // passed, e.g. time_limit false with expired_type 2 sends 0.
        if (time_limit){
            req.expired_type = expired_type;
        } else {
            req.expired_type = 0;
        }
        mView.showLoading();
        postActivitiesUseCase.execute(req, new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                // Only activity publishing shows a success toast here; the other publish methods
                // go straight to the view.
                ToastUtils.show("发布成功");
                mView.hideLoading();
                mView.onPublished(commonTopic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void publishSecret(String content, List<ImageExt> imageExts, String type, PoiItem poiItem, OutLinkResp outLinkResp) {

        // Uses the same location and out-link handling as publishActivity, with secret_type 7 for
        // an out-link and no zone or time-limit fields.
        PostSecretReq req = new PostSecretReq(content, imageExts, type);
        if (poiItem != null) {
            req.lat = poiItem.getLatLonPoint().getLatitude();
            req.lng = poiItem.getLatLonPoint().getLongitude();
            req.point_name = LocationManager.getSummerPoiName(poiItem);
        }
        if (outLinkResp != null) {
            req.secret_type = 7;
            req.outchain = outLinkResp.outchain;
            if (!TextUtils.isEmpty(outLinkResp.outchain_img)) {
                req.outchain_img = outLinkResp.outchain_img;
            }
            if (!TextUtils.isEmpty(outLinkResp.outchain_author)) {
                req.outchain_author = outLinkResp.outchain_author;
            }
            if (!TextUtils.isEmpty(outLinkResp.outchain_title)) {
                req.outchain_title = outLinkResp.outchain_title;
            }
        }
        mView.showLoading();
        postSecretsUseCase.execute(req, new UseCase.UseCaseCallback<Secret>() {
            @Override
            public void onSuccess(Secret secret) {
                mView.hideLoading();
                mView.onPublished(secret);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void publishInterest(String hobby_id, String content, List<ImageExt> imageExts, boolean is_hide_identity,PoiItem poiItem) {
        PostInterestTopicReq req = new PostInterestTopicReq(hobby_id, content, imageExts, is_hide_identity);
        if (poiItem != null) {
            // Interest topics carry the location in the request's nested body, not on the request
            // itself.
            req.body.lat = poiItem.getLatLonPoint().getLatitude();
            req.body.lng = poiItem.getLatLonPoint().getLongitude();
            req.body.point_name = LocationManager.getSummerPoiName(poiItem);
        }
        mView.showLoading();
        postInterestTopicUseCase.execute(req, new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                mView.hideLoading();
                mView.onPublished(commonTopic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void publishReport(String reportId, String reportReason, String content, List<ImageExt> imageExts) {
        mView.showLoading();
        // This report request uses the four-value constructor, while publishReportRoom adds
        // "voice_room" as an extra argument.
        postReportsUseCase.execute(new PostReportsReq(reportId, reportReason, content, imageExts), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.hideLoading();
                mView.onPublished(o);
                mView.showError("举报成功");
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void publishReportRoom(String reportId, String reportReason, String content, List<ImageExt> imageExts) {
        mView.showLoading();
        PostReportsReq req = new PostReportsReq(reportId, reportReason,"voice_room", content, imageExts);
        // The room report use case is built here with a new UsersRepo on every call instead of
        // being injected like the others.
        PostRoomReportsUseCase mReportsUseCase = new PostRoomReportsUseCase(new UsersRepo());
        mReportsUseCase.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.hideLoading();
                mView.onPublished(o);
                mView.showError("举报成功");
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }
}
