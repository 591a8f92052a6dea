/*
 * Fetches share information for a wall question or an activity and sends it down the matching
 * share path. getInfoToShare records the item, shows a loading dialog and starts the matching use
 * case; it also posts a share count and a statistics event right away. On success the title is
 * filled in. getShareInfoSuccess then opens the friend picker, builds a long image, shares
 * directly through ShareSDK, or shows ShareBBSDialogFragment, whose delegate calls back into this
 * class. Weibo results come back only through resultToWbCallBack.
 */
package cn.galtalor.summer.third.sharesdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.data.ShareEventToSummerRepo;
import cn.galtalor.summer.feature.main.data.ShareEventToSummerReq;
import cn.galtalor.summer.feature.main.domain.GetActivityShareUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuestionShareUseCase;
import cn.galtalor.summer.feature.main.domain.PostShareEventToSummerUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectMyFriendsActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.google.gson.Gson;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.UUID;

/**
 * 分享回调逻辑通用实现
 */
public class ShareBBSManager {

    /**
     * When ShareInfo.platform holds this value, the info goes to long-image generation instead of
     * a platform share.
     */
    public static final String SHARE_TYPE_LONG_IMAGE = "LongImage";
    //墙
    public static final int SHARE_TYPE_WALL = 2;
    //动态
    public static final int SHARE_TYPE_ACTIVITY = 5;

    /**
     * Type strings given to postShareLogCountToSummerServer to tell which kind of item was shared.
     */
    public static final String SHARE_LOG_COUNT_TO_SUMMER_SERVER_TYPE_QUESTION = "question";
    public static final String SHARE_LOG_COUNT_TO_SUMMER_SERVER_TYPE_ACTIVITY = "activity";


    /**
     * The host fragment. It supplies the context, the loading dialog, the error toast and the
     * child fragment manager for every flow in this class.
     */
    private BaseLoadFragment mFragment;
    /**
     * The item being shared. Each getInfoToShare overload sets one of these and nulls the other.
     * The long-image drawer, the create-image check and the statistics read them after the async
     * fetch returns.
     */
    private WallQuestion question;
    private CommonTopic activity;

    /**
     * Created anew on each Weibo share and null until the first one. Until then resultToWbCallBack
     * ignores its intent.
     */
    private IWBAPI iwbapi;
    /**
     * Optional. When set, it is told which platform was picked in the share dialog, and gets null
     * for the params.
     */
    private ShareContentCustomizeCallback mShareContentCustomizeCallback;

    /**
     * Receives the fetched info together with the source label ("黑板墙" or "动态"). That label also
     * serves as the last fallback for the title.
     */
    private interface GetShareInfoListener {
        void done(ShareInfo shareInfo, String statisticsFrom);
    }

    /**
     * Weibo share results reach this callback only through resultToWbCallBack. Each of the three
     * outcomes just shows a toast.
     */
    private WbShareCallback wbCallBack = new WbShareCallback() {
        @Override
        public void onComplete() {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(UiError error) {
            ToastUtils.show("分享出现错误");
        }

        @Override
        public void onCancel() {
            ToastUtils.show("分享取消");
        }
    };

    public ShareBBSManager(BaseLoadFragment mFragment) {
        this.mFragment = mFragment;

    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback mShareContentCustomizeCallback) {
        this.mShareContentCustomizeCallback = mShareContentCustomizeCallback;
    }

    /**
     * Public entry, and also where fetched info ends up. Null info shows the error. Platform
     * "Summer" opens the friend picker, "LongImage" builds an image, and any other platform name
     * shares directly. With no platform, the dialog is shown.
     */
    public void getShareInfoSuccess(ShareInfo shareInfo) {

        if (shareInfo == null) {
            prepareInfoError();
            return;
        }

        // 只带分享方式的分享信息
        if (shareInfo.platform != null) {
            if ("Summer".equals(shareInfo.platform)) {
                prepareInfoSuccess();
                SelectMyFriendsActivity.startSelf(mFragment.getContext(), shareInfo);
                return;
            } else if (SHARE_TYPE_LONG_IMAGE.equals(shareInfo.platform)) {
                // The loading dialog is not hidden on this branch. The drawing listener in
                // onClickCreateImageAction hides it when drawing succeeds or fails.
                onClickCreateImageAction(shareInfo);
                return;
            }
            prepareInfoSuccess();
            // The platform string goes to ShareSDK.getPlatform unchanged, so it must be a ShareSDK
            // platform name.
            doShareWebUrlAction(shareInfo.platform, shareInfo);
            return;
        }

        showShareDialog(shareInfo);
    }

    //动态信息分享
    public void getInfoToShare(int shareType, CommonTopic readyToShareCommonTopic) {
        // Stored before the fetch so that the long-image drawer and the dialog can read it when
        // the async result arrives.
        activity = readyToShareCommonTopic;
        question = null;
        // A null shareWay leaves ShareInfo.platform null after the fetch, so getShareInfoSuccess
        // shows the share dialog.
        getInfoToShare(shareType, readyToShareCommonTopic.id, null);
    }

    //墙帖信息分享
    public void getInfoToShare(int shareType, WallQuestion readyToShareQuestion) {
        question = readyToShareQuestion;
        activity = null;
        getInfoToShare(shareType, readyToShareQuestion.getId(), null);
    }

    //墙帖信息分享，指定分享方式
    public void getInfoToShare(int shareType, WallQuestion readyToShareQuestion, final String shareWay) {
        question = readyToShareQuestion;
        activity = null;
        // A non-null shareWay skips the dialog. For example, "Summer" goes straight to the friend
        // picker once the info arrives.
        getInfoToShare(shareType, readyToShareQuestion.getId(), shareWay);
    }

    /**
     * If canCapture() is false, nothing is fetched, logged or shown. For SHARE_TYPE_WALL and
     * SHARE_TYPE_ACTIVITY, the share log and the statistics event are sent as soon as the request
     * starts, before the info arrives and whether or not it succeeds.
     */
    private void getInfoToShare(int shareType, String readyToShareInfoId, final String shareWay) {

        if (!mFragment.canCapture()) {
            return;
        }

        mFragment.showLoadingDialog("正在获取分享信息...");

        String statisticsFrom;

        // The anonymous listener captures shareWay, so each request carries its own chosen
        // platform into the result.
        GetShareInfoListener listener = new GetShareInfoListener() {
            @Override
            public void done(ShareInfo shareInfo, String statisticsFrom) {

                //标题为空时依次用内容、来源补上
                if (TextUtils.isEmpty(shareInfo.getTitle())) {
                    shareInfo.setTitle(shareInfo.getContent());
                }
                if (TextUtils.isEmpty(shareInfo.getTitle())) {
                    shareInfo.setTitle("[" + statisticsFrom + "]");
                }

                // Overwrites any platform the server returned with the caller's shareWay. Routing
                // in getShareInfoSuccess therefore depends only on the caller.
                shareInfo.platform = shareWay;

                getShareInfoSuccess(shareInfo);
            }
        };

        switch (shareType) {
            case SHARE_TYPE_WALL://墙

                statisticsFrom = "黑板墙";
                getWallShareInfo(statisticsFrom, readyToShareInfoId, listener);
                // The count is posted right after the fetch starts, without waiting for its
                // result.
                postShareLogCountToSummerServer(SHARE_LOG_COUNT_TO_SUMMER_SERVER_TYPE_QUESTION, readyToShareInfoId);
                break;
            case SHARE_TYPE_ACTIVITY: // 动态分享

                statisticsFrom = "动态";
                getActivityShareInfo(statisticsFrom, readyToShareInfoId, listener);
                postShareLogCountToSummerServer(SHARE_LOG_COUNT_TO_SUMMER_SERVER_TYPE_ACTIVITY, readyToShareInfoId);
                break;
            // Any other shareType starts no fetch and posts no count. The null label then skips
            // the statistics event below.
            default:
                statisticsFrom = null;
                break;
        }

        if (!TextUtils.isEmpty(statisticsFrom))
            statisticsShare(statisticsFrom);
    }

    //统计分享事件
    private void statisticsShare(String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        // Sends the "android_share_event" event with the source label under the key "from".
        ThrdStatisticsAPI.onEvent(mFragment.getContext(), "android_share_event", map);
    }

    //获取动态分享信息
    private void getActivityShareInfo(final String statisticsFrom, final String id, final GetShareInfoListener listener) {

        new GetActivityShareUseCase(new ActivitiesRepo())
                .execute(new IdReq(id), new UseCase.UseCaseCallback<ShareInfo>() {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {

                        // Tags the info with its kind and the requested id before handing it to
                        // the listener.
                        shareInfo.targetType = "Activity";
                        shareInfo.targetId = id;
                        listener.done(shareInfo, statisticsFrom);
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        // On failure the listener is never called. The loading dialog is hidden
                        // and an error toast is shown.
                        prepareInfoError();
                    }
                });
    }

    //获取墙分享信息
    private void getWallShareInfo(final String statisticsFrom, final String id, final GetShareInfoListener listener) {

        new GetQuestionShareUseCase(new QuestionsRepo())
                .execute(new IdReq(id), new UseCase.UseCaseCallback<ShareInfo>() {
                    @Override
                    public void onSuccess(ShareInfo shareInfo) {

                        shareInfo.targetType = "Question";
                        shareInfo.targetId = id;
                        listener.done(shareInfo, statisticsFrom);
                    }

                    @Override
                    public void onError(CodeMessageResp error) {
                        prepareInfoError();
                    }
                });
    }

    /**
     * Only hides the loading dialog. Called on each path that leaves the fetch flow except the
     * long-image one.
     */
    private void prepareInfoSuccess() {

        mFragment.hideLoadingDialog();
    }

    private void prepareInfoError() {

        mFragment.hideLoadingDialog();
        mFragment.showErrorToast("获取信息失败，请稍后再试");
    }

    private void showShareDialog(ShareInfo shareInfo) {
        prepareInfoSuccess();
        // Debug log of the whole share info as JSON.
        SLog.d("!!!!!!", "share-->" + new Gson().toJson(shareInfo));

        // The delegate is how the dialog calls back into this manager. It provides the child
        // fragment manager, the tag and the context, and it runs whichever share action the user
        // picks.
        ShareBBSDialogFragment.Delegate delegate = new ShareBBSDialogFragment.Delegate() {
            @Override
            public FragmentManager getFragmentManager() {
                return mFragment.getChildFragmentManager();
            }

            @Override
            public String getTag() {
                return "share_bbs";
            }

            @Override
            public Context getContext() {
                return mFragment.getContext();
            }

            @Override
            public void doShare(String platformName, ShareInfo shareInfo) {

                // The direct share starts first, and only then is the customize callback told
                // which platform was used.
                doShareWebUrlAction(platformName, shareInfo);

                //统计回调
                if (mShareContentCustomizeCallback != null) {
                    mShareContentCustomizeCallback.onShare(ShareSDK.getPlatform(platformName), null);
                }
            }

            @Override
            public void doShareWeBo(ShareInfo shareInfo) {
                WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();//初始化微博的分享消息
                WebpageObject mediaObject = new WebpageObject();
                // A fresh random identify is generated for each Weibo share.
                mediaObject.identify = UUID.randomUUID().toString();
                mediaObject.title = shareInfo.getTitle();
                mediaObject.description = shareInfo.getContent();
                mediaObject.defaultText = "分享网页";
                mediaObject.actionUrl = shareInfo.getShareUrl();
                // 设置网页对象的缩略图
                Bitmap bmp = BitmapFactory.decodeResource(mFragment.getContext().getResources(), R.drawable.image_logo_summer);

                ByteArrayOutputStream baos = null;
                try {
                    baos = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 85, baos);
                    mediaObject.thumbData = baos.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (baos != null) {
                            baos.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                weiboMultiMessage.mediaObject = mediaObject;
                // Kept in the field so that resultToWbCallBack can later pass the result intent to
                // this same instance.
                iwbapi = WBAPIFactory.createWBAPI(mFragment.getContext());
                iwbapi.shareMessage(mFragment.getActivity(), weiboMultiMessage, true);
                //统计回调
                if (mShareContentCustomizeCallback != null) {
                    // Statistics report this share under the platform name "CustomWeibo".
                    mShareContentCustomizeCallback.onShare(ShareSDK.getPlatform("CustomWeibo"), null);
                }
            }

            @Override
            public void onClickShareToSummerFriend(ShareInfo shareInfo) {
                //统计回调
                if (mShareContentCustomizeCallback != null) {
                    mShareContentCustomizeCallback.onShare(ShareSDK.getPlatform("Summer"), null);
                }
                SelectMyFriendsActivity.startSelf(mFragment.getContext(), shareInfo);
            }

            @Override
            public void onClickCreateImage(ShareInfo shareInfo) {

                // The create-image log is sent only for wall questions, because question is null
                // when an activity is shared.
                if (question != null) {
                    ThrdStatisticsAPI.submitLog("ev_blackboard_share_create_long_image", getCommonStatisticsParams(question));
                }
                onClickCreateImageAction(shareInfo);
            }

            @Override
            public boolean isShowCreateImage() {

                if (question != null) {
                    if (!TextUtils.isEmpty(question.getContent())) {
                        return true;
                    }

                    if (question.images != null && question.images.size() > 0) {
                        for (ImageExt imageExt : question.images) {
                            if (imageExt.getType() != null && imageExt.isImage()) {
                                return true;
                            }
                        }
                    }
                }

                return false;
            }
        };

        ShareBBSDialogFragment shareDialog = ShareBBSDialogFragment.newInstence(delegate, shareInfo);
        shareDialog.show();
    }


    /**
     * The host must pass the Weibo result intent here. The outcome then reaches wbCallBack and
     * shows a toast.
     */
    public void resultToWbCallBack(Intent intent) {
        if (iwbapi != null) {
            iwbapi.doResultIntent(intent, wbCallBack);
        }
    }

    private HashMap<String, String> getCommonStatisticsParams(WallQuestion question) {

        HashMap<String, String> statisticsParams = new HashMap<>();

        // The user and school ids are added only when the question has a user. The question id and
        // "blackboard" type are always added.
        if (question.getUser() != null) {
            statisticsParams.put("create_user_id", question.getUser().getId());
            statisticsParams.put("create_school_id", question.getUser().getSchool().getId());
        }
        statisticsParams.put("dynamic_id", question.getId());
        statisticsParams.put("dynamic_type", "blackboard");

        return statisticsParams;
    }

    //直接分享链接
    private void doShareWebUrlAction(String platformName, ShareInfo shareInfo) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4); // 网页类型
        sp.setTitle(shareInfo.getTitle());
        sp.setTitleUrl(shareInfo.getShareUrl()); // 标题的超链接
        sp.setText(shareInfo.getContent());
        sp.setUrl(shareInfo.getShareUrl());
        sp.setImageUrl(shareInfo.getLogo());
        // The site name is the app_name string resource.
        sp.setSite(mFragment.getContext().getString(R.string.app_name));
        sp.setSiteUrl("https://app-home.example/");
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set on each share and only shows a toast for error, success or cancel.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.show("分享失败");

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show("分享成功");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.show("分享取消");
            }
        });
        platform.share(sp);
    }

    private void onClickCreateImageAction(final ShareInfo shareInfo) {

        // This dialog stays up until the drawing listener reports success or failure.
        mFragment.showLoadingDialog("正在生成图片...");

        DrawLongPictureUtil drawWeeHelper = new DrawLongPictureUtil(mFragment.getContext());
        drawWeeHelper.setListener(new DrawLongPictureUtil.Listener() {
            @Override
            public void showLoading() {
                mFragment.showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                mFragment.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String path) {
                mFragment.hideLoadingDialog();
                //本地图地址
                shareInfo.setLogoLocalPath(path);
                showBBSSharePicDialog(shareInfo);
            }

            @Override
            public void onFail() {
                mFragment.hideLoadingDialog();
            }
        });
        // Both items are passed; the one not being shared is null.
        drawWeeHelper.setQuestion(question, shareInfo.getShareUrl());
        drawWeeHelper.setActivity(activity, shareInfo.getShareUrl());
        drawWeeHelper.startDraw();
    }

    private void showBBSSharePicDialog(final ShareInfo shareInfo) {

        ShareBBSAsPicDialogFragment.Delegate delegateImage = new ShareBBSAsPicDialogFragment.Delegate() {
            @Override
            public FragmentManager getFragmentManager() {
                return mFragment.getChildFragmentManager();
            }

            @Override
            public String getTag() {
                return "share_large_image";
            }

            @Override
            public Context getConext() {
                return mFragment.getContext();
            }
        };

        // The dialog gets the share info, now carrying the local image path, and the question,
        // which is null for activities.
        ShareBBSAsPicDialogFragment dialog = ShareBBSAsPicDialogFragment.newInstence(delegateImage);
        dialog.setShareInfo(shareInfo);
        dialog.setQuestion(question);
        dialog.show();
    }

    //记录 分享事件到Summer 服务器
    public static void postShareLogCountToSummerServer(String type, String targetId) {
        new PostShareEventToSummerUseCase(new ShareEventToSummerRepo())
                .execute(new ShareEventToSummerReq(type, targetId), new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(CodeMessageResp error) {

                    }
                });

    }


}
