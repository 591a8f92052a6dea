/*
 * Builds share content and hands it to ShareSDK's OnekeyShare panel, using the host
 * BaseLoadFragment for the loading dialog, screen capture, context and error toasts. A typed
 * request goes from getInfoToShare to one per-type use case, then to a listener that fills in the
 * title, platform and tips, then to doRealShare, and finally to doShare. doRealShare downloads any
 * remote logo with Glide on a worker thread and returns to the UI thread before calling doShare. A
 * bitmap request skips the server: the image is saved to the capture directory and passed straight
 * to doShare. The two setters store callbacks that doShare attaches on each later share, so they
 * must be set before a share starts. Static helpers render a RecyclerView, ScrollView or any View
 * into a bitmap, and report share events to the app server.
 */
package cn.galtalor.summer.third.sharesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ScrollView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.service.secrets.GetSecretsShareUseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestTopicShareUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.data.ShareEventToSummerRepo;
import cn.galtalor.summer.feature.main.data.ShareEventToSummerReq;
import cn.galtalor.summer.feature.main.data.TopicRepo;
import cn.galtalor.summer.feature.main.domain.GetActivityShareUseCase;
import cn.galtalor.summer.feature.main.domain.GetBBSShareUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuestionShareUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicReplyShareUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicShareUseCase;
import cn.galtalor.summer.feature.main.domain.PostShareEventToSummerUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBBSVotersReq;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectMyFriendsActivity;
import cn.galtalor.summer.feature.nearbyactivity.domain.GetNearbyActShareInfoUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.GetOfflineActShareInfoUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.OfflineActRepo;
import cn.galtalor.summer.feature.radio.domain.GetRadioShareInfoUseCase;
import cn.galtalor.summer.feature.radio.domain.RadioRepo;
import cn.galtalor.summer.feature.studyhall.domain.GetSelfStudyShareInfoUseCase;
import cn.galtalor.summer.feature.studyhall.domain.StudyHallRepo;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.mrapp.android.util.ThreadUtil;

import java.io.File;
import java.util.HashMap;

public class ShareManager {

    /**
     * Type codes accepted by getInfoToShare's switch; each code selects one use case and one
     * "from" label, and any other value matches no case.
     */
    public static final int SHARE_TYPE_RABBIT = 1;
    public static final int SHARE_TYPE_WALL = 2;
    public static final int SHARE_TYPE_TOPIC = 3;
    public static final int SHARE_TYPE_BBS = 4;
    public static final int SHARE_TYPE_ACTIVITY = 5;
    public static final int SHARE_TYPE_INTEREST_GROUP = 6;
    public static final int SHARE_TYPE_TOPIC_REPLY = 7;
    public static final int SHARE_TYPE_STUDY_HALL = 8;
    public static final int SHARE_TYPE_OFFLINE_ACT = 9;
    public static final int SHARE_TYPE_RADIO_STATION = 10;
    public static final int SHARE_TYPE_NEARBY_ACT = 11;

    /**
     * Event group values of the kind postShareLogCountToSummerServer sends as eventGroupType.
     */
    public static final String SHARE_LOG_COUNT_TO_SUMMER_SERVER_TYPE_SECRET = "secret";
    public static final String SHARE_LOG_COUNT_TO_SUMMER_SERVER_TYPE_ACTIVITY = "activity";
    public static final String SHARE_LOG_COUNT_TO_SUMMER_SERVER_TYPE_QUESTION = "question";

    /**
     * Every UI call goes through this fragment: the loading dialog, the error toast, the context,
     * resources, strings and the capture.
     */
    private BaseLoadFragment mFragment;
    /**
     * Optional callback; when set, doShare passes it to OnekeyShare, and the custom friends button
     * also calls its onShare with the "Summer" platform and null params.
     */
    private ShareContentCustomizeCallback mShareContentCustomizeCallback;
    /**
     * Optional listener, passed to OnekeyShare.setCallback only when it is non-null.
     */
    private PlatformActionListener mShareCallback;

    public ShareManager(BaseLoadFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Shares the fragment's own capture with showImage false, and returns silently when canCapture
     * is false.
     */
    public void shareAsImage(String from) {
        if(!mFragment.canCapture()) return;
        shareAsImage(from, mFragment.getCapture(), false);
    }

    /**
     * shotView measures the view at exactly maxWidth by maxHeight, so the view does not need to be
     * on screen or already laid out.
     */
    public void shareViewAsImage(View view, int maxWidth, int maxHeight, String from, boolean showImage){
        shareAsImage(from, shotView(view, maxWidth, maxHeight), showImage);
    }

    /**
     * Records the statistics event first, then saves the bitmap and opens the panel synchronously.
     * A null capture or a failed save shares nothing and shows no error toast; the loading dialog
     * is simply hidden.
     */
    public void shareAsImage(String from, Bitmap capture, boolean showImage) {
        statisticsShare(from);
        // Empties the capture directory before saving, so only the current capture file is kept
        // there.
        SDCardUtil.deleteFilesInDir(SDCardUtil.getCaptureDir());
        mFragment.showLoadingDialog("正在准备分享信息..");
        if (capture != null) {
            ShareInfo shareInfo = new ShareInfo();
            // The file prefix is the capture directory plus the current millis plus "-". A null
            // path means the save failed.
            String path = SDCardUtil.saveToSdCard(capture, SDCardUtil.getCaptureDir() + System.currentTimeMillis() + "-");
            if (path != null) {
                shareInfo.setLogoLocalPath(path);
                shareInfo.showImage = showImage;
                // No logo URL is set on this ShareInfo, so the panel gets the local file as its
                // image.
                doShare(new OnekeyShare(), shareInfo);
            }
        }
        // Runs after doShare has already called prepareInfoSuccess and shown the panel, so this
        // second hide comes after the panel is already open.
        mFragment.hideLoadingDialog();
    }

    /**
     * Final stage for server-provided or caller-supplied info. Null info produces the error toast.
     * An empty logo URL shares at once with no local image. Otherwise the logo is downloaded
     * first, and the share only happens if that download succeeds.
     */
    private void doRealShare(final ShareInfo shareInfo) {
        if (shareInfo == null) {
            prepareInfoError();
            return;
        }

        if (TextUtils.isEmpty(shareInfo.getLogo())) {
            OnekeyShare share = new OnekeyShare();
            doShare(share, shareInfo);
            return;
        }

        SLog.d("!!!!!!", "share-->" + new Gson().toJson(shareInfo));
        // Glide's submit().get() blocks, so the download runs on a new plain thread rather than
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fetches the logo as a File, which may come from Glide's cache. Any failure,
                    // including interruption, lands in the catch.
                    final File imgFile = Glide.with(mFragment.getContext())
                            .asFile()
                            .load(shareInfo.getLogo())
                            .submit()
                            .get();
                    // Switches back to the UI thread, because doShare touches the fragment and
                    // shows the panel.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SLog.d("!!!!!", "download file to: " + imgFile.getAbsolutePath());
                            // doShare then passes this local file as the image path, while still
                            // passing the remote URL as the image URL.
                            shareInfo.setLogoLocalPath(imgFile.getAbsolutePath());
                            OnekeyShare share = new OnekeyShare();
                            doShare(share, shareInfo);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    SLog.d("!!!!!", "download file ERROR");
                    // A failed logo download ends the whole share with the error toast instead of
                    // sharing without an image.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            prepareInfoError();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Entry point for callers that already hold a ShareInfo. Unlike getInfoToShare, it skips the
     * canCapture check and records no statistics event. doShare or prepareInfoError hides the
     * dialog it shows.
     */
    public void share(ShareInfo shareInfo){
        mFragment.showLoadingDialog("正在获取分享信息...");
        doRealShare(shareInfo);
    }

    public void getInfoToShare(int type, String targetId) {
        getInfoToShare(type, targetId, null);
    }

    /**
     * Same request as getInfoToShare without a platform, but it also sets the two download-unlock
     * tip strings on the ShareInfo as tips1 and tips2.
     */
    public void getInfoToShareForDownloadFile(int type, String targetId) {
        getInfoToShare(type, targetId, null,
                "分享成功后即可下载文件",
                "(分享次数越多，可解锁更多文件下载权限)");
    }

    /**
     * A null platform shows the full panel, "Summer" opens the friend picker, and any other name
     * is handed to OnekeyShare.setPlatform so the share goes to that platform directly.
     */
    public void getInfoToShare(int type, String targetId, String platform) {
        getInfoToShare(type, targetId, platform, null, null);
    }

    /**
     * Returns before showing the dialog when the fragment cannot capture. The fetch runs
     * asynchronously, and the statistics event is recorded right after the request starts, not
     * after it succeeds.
     */
    private void getInfoToShare(final int type, final String targetId, final String platform,
                                final String tips1, final String tips2) {
        if (!mFragment.canCapture()) return;
        mFragment.showLoadingDialog("正在获取分享信息...");
        GetShareInfoListener listener = new GetShareInfoListener() {
            @Override
            public void done(ShareInfo info, String from) {
                // Title fallback: keep the title, else use the content, else use the bracketed
                // label. For example, SHARE_TYPE_BBS with an empty title and empty content gets
                // "[BBS]".
                if (TextUtils.isEmpty(info.getTitle())) {
                    info.setTitle(info.getContent());
                }
                if (TextUtils.isEmpty(info.getTitle())) {
                    info.setTitle("[" + from + "]");
                }
                // These three fields always take the caller's values, null included, replacing
                // whatever the server returned.
                info.platform = platform;
                info.tips1 = tips1;
                info.tips2 = tips2;
                doRealShare(info);
            }
        };
        String from = null;
        // An unmatched type leaves from null, starts no request and records no event.
        switch (type) {
            case SHARE_TYPE_RABBIT:
                from = "兔子洞";
                getRabbitShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_WALL:
                from = "黑板墙";
                getWallShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_TOPIC:
                from = "话题";
                getTopicShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_BBS:
                from = "BBS";
                getBBSShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_ACTIVITY:
                from = "动态";
                getActivityShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_INTEREST_GROUP:
                from = "兴趣小组";
                getInterestGroupShareInfo(from, targetId, listener);
                break;
            // Uses the same label as SHARE_TYPE_TOPIC, so topic replies are counted under the same
            // statistics value and get the same fallback title.
            case SHARE_TYPE_TOPIC_REPLY:
                from = "话题";
                getTopicReplyShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_STUDY_HALL:
                from = "自习室";
                getStudyHallShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_OFFLINE_ACT:
                from = "线下活动";
                getOfflineActShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_RADIO_STATION:
                from = "电台";
                getRadioStationShareInfo(from, targetId, listener);
                break;
            case SHARE_TYPE_NEARBY_ACT:
                from = "约玩活动";
                getNearbyActShareInfo(from, targetId, listener);
                break;
        }
        // Reached as soon as a request has started, so the event is logged whether or not the
        // fetch later succeeds.
        if (!TextUtils.isEmpty(from)) {
            statisticsShare(from);
        }

    }

    /**
     * Sends one "android_share_event" whose only parameter is the from label.
     */
    private void statisticsShare(String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", from);
        ThrdStatisticsAPI.onEvent(mFragment.getContext(), "android_share_event", params);
    }

    /**
     * Connects each per-type fetcher back to getInfoToShare's listener; from is passed along so
     * the listener can build the fallback title.
     */
    private interface GetShareInfoListener {
        void done(ShareInfo info, String from);
    }

    /**
     * Each fetcher follows the same pattern: run the use case with the target id, stamp the server
     * type name and the caller's targetId onto the response, then continue; any error goes to
     * prepareInfoError. Here nearby activities are tagged "NearbyActivity".
     */
    private void getNearbyActShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetNearbyActShareInfoUseCase(new CommonRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                response.targetType = "NearbyActivity";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getRadioStationShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetRadioShareInfoUseCase(new RadioRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Radio stations are tagged "RadioStation".
                response.targetType = "RadioStation";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getOfflineActShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetOfflineActShareInfoUseCase(new OfflineActRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Offline activities are tagged "ActivityGroup", which is different from the
                // "Activity" tag that SHARE_TYPE_ACTIVITY uses.
                response.targetType = "ActivityGroup";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getStudyHallShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetSelfStudyShareInfoUseCase(new StudyHallRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Study hall shares are tagged "SelfStudy".
                response.targetType = "SelfStudy";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getTopicReplyShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetTopicReplyShareUseCase(new RepliesRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Topic replies are tagged "Reply", although they share the topic label.
                response.targetType = "Reply";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getActivityShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetActivityShareUseCase(new ActivitiesRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Activities (the "动态" label) are tagged "Activity".
                response.targetType = "Activity";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getInterestGroupShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetInterestTopicShareUseCase(new InterestGroupRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Interest groups are tagged "Hobby".
                response.targetType = "Hobby";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getRabbitShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetSecretsShareUseCase(new SecretsRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Rabbit shares use the secrets use case and are tagged "Secret".
                response.targetType = "Secret";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getWallShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetQuestionShareUseCase(new QuestionsRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Wall shares use the question use case and are tagged "Question".
                response.targetType = "Question";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getTopicShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        new GetTopicShareUseCase(new TopicRepo()).execute(new IdReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                // Topics are tagged "Topic".
                response.targetType = "Topic";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    private void getBBSShareInfo(final String from, final String targetId, final GetShareInfoListener listener) {
        // The only fetcher that wraps the id in GetBBSVotersReq instead of IdReq; BBS shares are
        // tagged "Post".
        new GetBBSShareUseCase(new BBSRepo()).execute(new GetBBSVotersReq(targetId), new UseCase.UseCaseCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo response) {
                response.targetType = "Post";
                response.targetId = targetId;
                listener.done(response, from);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                prepareInfoError();
            }
        });
    }

    /**
     * Called at the start of every doShare, so the dialog is gone before the panel or the friend
     * picker opens.
     */
    private void prepareInfoSuccess(){
        mFragment.hideLoadingDialog();
    }

    /**
     * The one failure path, used by every fetcher, by null info and by a failed logo download:
     * hide the dialog, then show the error toast.
     */
    private void prepareInfoError(){
        mFragment.hideLoadingDialog();
        mFragment.showErrorToast("获取信息失败，请稍后再试");
    }

    /**
     * Read when doShare runs, so it must be set before the share starts.
     * setShareLogCountToSummerCustomCallBack overwrites it.
     */
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback shareContentCustomizeCallback) {
        mShareContentCustomizeCallback = shareContentCustomizeCallback;
    }

    public void setShareCallback(PlatformActionListener shareCallback) {
        mShareCallback = shareCallback;
    }

    /**
     * Turns a prepared ShareInfo into either the friend picker or a configured OnekeyShare panel.
     */
    private void doShare(OnekeyShare share, final ShareInfo shareInfo) {
        prepareInfoSuccess();
        SLog.d("!!!!!!", "share-->" + new Gson().toJson(shareInfo));
        if (!TextUtils.isEmpty(shareInfo.platform)) {
            // The "Summer" platform skips OnekeyShare entirely and opens the friend-selection
            // activity, so neither stored callback is invoked.
            if ("Summer".equals(shareInfo.platform)) {
                SelectMyFriendsActivity.startSelf(mFragment.getContext(), shareInfo);
                return;
            }
            // Any other non-empty platform makes OnekeyShare share straight to that platform
            // instead of showing the platform grid.
            share.setPlatform(shareInfo.platform);
        }
        // Turns off single sign-on through installed clients when a platform needs authorization.
        share.disableSSOWhenAuthorize();
        share.setTitle(shareInfo.getTitle());
        // The same share URL serves as both the title link and the content link.
        share.setTitleUrl(shareInfo.getShareUrl());
        share.setText(shareInfo.getContent());
        // Sets both the local file and the remote URL. Bitmap shares have no remote logo, and
        // logo-less fetched shares have no local file.
        share.setImagePath(shareInfo.getLogoLocalPath());
        share.setUrl(shareInfo.getShareUrl());
        share.setImageUrl(shareInfo.getLogo());
        share.setSite(mFragment.getString(R.string.app_name));
        share.setSiteUrl("https://share-site.example/");
        // Adds an extra friends button to the panel. A click first notifies the customize callback
        // with the "Summer" platform and null params, so a counting callback also fires for in-app
        // shares, and then opens the friend picker.
        share.setCustomerLogo(BitmapFactory.decodeResource(mFragment.getResources(), R.drawable.icon_share_friends_ad), "好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareContentCustomizeCallback != null) {
                    mShareContentCustomizeCallback.onShare(ShareSDK.getPlatform("Summer"), null);
                }
                SelectMyFriendsActivity.startSelf(mFragment.getContext(), shareInfo);
            }
        });
        // When either callback is null, OnekeyShare keeps its own default behaviour for it.
        if (mShareContentCustomizeCallback != null) {
            share.setShareContentCustomizeCallback(mShareContentCustomizeCallback);
        }
        if (mShareCallback != null) {
            share.setCallback(mShareCallback);
        }

        // 启动分享GUI
        share.show(mFragment.getContext());
    }


    /**
     * 截取可滚动的RecyclerView
     *
     * @param recyclerView 要截取的 RecyclerView
     * @return 截取到的 Bitmap
     */
    public static Bitmap shotRecyclerView(RecyclerView recyclerView) {
        // Builds every adapter item off-screen: each position gets a fresh ViewHolder, which is
        // bound, measured at exactly the RecyclerView width with unbounded height, laid out, and
        // cached as a drawing-cache bitmap. The items are then stacked top to bottom. The method
        // returns null when there is no adapter or when the total height is zero or less.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            // maxMemory is converted to KB and the cache gets one eighth, so a 256 MB heap gives
            // 262144 KB and 32768. Because sizeOf is not overridden, the cache counts entries, not
            // bytes.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

            // Cache of the item snapshots, keyed by adapter position
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                // The holders are created and bound directly through the adapter, never attached
                // to the RecyclerView, so they do not disturb the visible items.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {

                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                // The measured height is added even when the drawing cache was null; the stacking
                // loop draws only the bitmaps that exist.
                height += holder.itemView.getMeasuredHeight();
            }

            // An empty adapter, or items that all measure zero, produce no bitmap.
            if (height <= 0) {
                return null;
            }
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            // Only a plain color background is painted; any other drawable leaves the unpainted
            // pixels transparent.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }

            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                if (bitmap == null) {
                    continue;
                }
                // iHeight is each item's top edge. For example, items 120 and 80 px tall are drawn
                // at y 0 and y 120.
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                // Each item bitmap is recycled once it has been copied onto the big canvas.
                bitmap.recycle();
            }
        }

        return bigBitmap;
    }

    /**
     * 截取可滚动的ScrollView
     */
    public static Bitmap shotScrollView(ScrollView scrollView, int headerHeight) {
        // The height is the sum of the children's current heights, so the view must already be
        // laid out. headerHeight then adds extra rows, for example 2000 plus 150 gives 2150. A
        // total width or height of zero makes createBitmap throw.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height + headerHeight, Bitmap.Config.ARGB_8888);
        // A white fill means any rows the view does not paint, such as the added header rows, come
        // out white instead of transparent.
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 按指定宽高测量、布局并绘制一个 View 的快照
     *
     * @param view          指定的 view
     * @param specifyWidth  返回的bitmap宽度
     * @param specifyHeight 返回的bitmap高度
     * @return 生成的快照
     */
    private static Bitmap shotView(View view, int specifyWidth, int specifyHeight) {
        // 以精确的宽高测量整个View
        view.measure(View.MeasureSpec.makeMeasureSpec(specifyWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(specifyHeight, View.MeasureSpec.EXACTLY));
        // Lays the view out at the origin with its measured size, so the getWidth and getHeight
        // that follow equal the requested width and height.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        // Starts from transparent, so areas the view leaves unpainted stay transparent in the
        // snapshot.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Rounds the corners by drawing an opaque black rounded rectangle as a mask, then drawing the
     * source through SRC_IN so only pixels inside the mask keep the source color. pixels is used
     * as both corner radii. If an exception is thrown, the original bitmap is returned unrounded.
     */
    public Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap
                    .getHeight()));
            final float roundPx = pixels;
            paint.setAntiAlias(true);
            // Clears the output to fully transparent, so the corners outside the mask stay
            // transparent.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap
                    .getHeight()), rect, paint);
            return output;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Replaces any existing customize callback. From then on every panel share, and every click on
     * the friends button, posts one event with this type and id.
     */
    public void setShareLogCountToSummerCustomCallBack(final String type, final String id) {
        setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams params) {
                postShareLogCountToSummerServer(type, id);
            }
        });
    }

    /**
     * 向服务端上报一次分享事件，结果忽略
     */
    public static void postShareLogCountToSummerServer(String eventGroupType, String id) {
        // Fire and forget: both callbacks are empty, so a failed report is ignored and nothing is
        // shown to the user.
        new PostShareEventToSummerUseCase(new ShareEventToSummerRepo())
                .execute(new ShareEventToSummerReq(eventGroupType, id), new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onError(CodeMessageResp codeMessageResp) {

                    }
                });
    }
}
