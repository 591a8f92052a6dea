/*
 * Wraps the ad SDK's TTAdNative in one lazily created shared instance and offers calls that load
 * and show splash, rewarded video, interstitial (classic and express), banner (native and express)
 * and express list ads. Each request method builds an AdSlot from its arguments, passes it to the
 * TTAdNative made in initAD, and turns SDK callbacks into the small listener interfaces at the end
 * of the class. Rewarded video takes two steps: loadRewardAd stores the loaded ad in a field and
 * showRewardAd uses it once. One shared download listener writes progress into whichever creative
 * button setAdData bound last, and every express render uses the startTime field to log how long
 * rendering took.
 */
package cn.galtalor.summer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.summer_ad.util.SummerAdScreenUtil;
import cn.galtalor.summer.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds per-process ad state: the SDK request object, the rewarded video waiting to be shown, and
 * the creative button of the current native banner.
 */
public class SummerTTAdManager {
    public static final String TT_APP_ID = "YOUR_TT_APP_ID";
    private static final String TAG = SummerTTAdManager.class.getSimpleName();

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static SummerTTAdManager sSummerTTAdManager;
    /**
     * SDK request entry point that every load call goes through, so initAD must have set it before
     * any request is made.
     */
    private TTAdNative mTTAdNative;
    private boolean mHasShowDownloadActive = false;

    /**
     * Timestamp taken just before render() on express ads; their render callbacks subtract it to
     * log elapsed milliseconds. A later express request overwrites it.
     */
    private long startTime;
    /**
     * Rewarded video stored by loadRewardAd until it is shown; showRewardAd clears it after
     * showing, so each loaded ad is shown at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Creative button of the most recently bound native banner; mDownloadListener writes download
     * status text into it.
     */
    private Button mCreativeButton;

    /**
     * Private, so instances come only from getInstance; construction creates the TTAdNative right
     * away.
     */
    private SummerTTAdManager() {
        initAD();
    }

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static SummerTTAdManager getInstance() {
        if (sSummerTTAdManager == null) {
            sSummerTTAdManager = new SummerTTAdManager();
        }
        return sSummerTTAdManager;
    }

    /**
     * Gets the SDK manager from TTAdManagerHolder, lets it request any permissions it needs using
     * the application context, then creates the TTAdNative that all requests use.
     */
    public void initAD() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(SummerApplication.getInstance());
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(SummerApplication.getInstance());
    }

    /**
     * Requests a splash ad sized to the screen and reports the result through the caller's
     * SplashAdListener.
     */
    public void requestSplashAd(TTAdNative.SplashAdListener splashAdListener) {
        // Runs initAD again if no TTAdNative is set, so a splash request never starts without one.
        if (mTTAdNative == null) {
            initAD();
        }

        // Uses a fixed width when the screen util reports zero or less.
        int width = SummerAdScreenUtil.getScreenWidth() > 0 ? SummerAdScreenUtil.getScreenWidth() : 1080;
        // Takes 88dp off the screen height; for example, a 1920px screen at density 3 gives 1920 -
        // 264 = 1656. When no height is reported, a fixed 1720 is used.
        int height = SummerAdScreenUtil.getScreenHeight() > 0 ? SummerAdScreenUtil.getScreenHeight() - DensityUtil.dip2px(SummerApplication.getInstance(), 88) : 1720;
        //创建广告位置ID
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(width, height)
                .build();
        // The third argument is the SDK's load timeout in milliseconds.
        mTTAdNative.loadSplashAd(adSlot, splashAdListener, 3000);


    }

    /**
     * Shows the rewarded video stored by loadRewardAd, or shows a not-ready toast when none is
     * waiting. The context is cast to Activity for display. The caller's listener gets true only
     * when the video completes and false on error or skip; closing the ad reports nothing.
     */
    public void showRewardAd(Context context, final PlayRewardAdListener listener) {
        if (mttRewardVideoAd != null) {
            // The listener is attached at show time so that it captures this call's
            // PlayRewardAdListener.
            mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    SLog.d(TAG, "rewardVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    SLog.d(TAG, "rewardVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    SLog.d(TAG, "rewardVideoAd close");
                }

                @Override
                public void onVideoComplete() {
                    SLog.d(TAG, "rewardVideoAd complete");
                    if (listener != null) {
                        listener.onFinish(true);
                    }
                }

                @Override
                public void onVideoError() {
                    SLog.d(TAG, "rewardVideoAd error");
                    if (listener != null) {
                        listener.onFinish(false);
                    }
                }

                // Reward verification is ignored; the result reported to the caller depends only
                // on completion, error or skip.
                @Override
                public void onRewardVerify(boolean b, int i, String s, int i2, String s1) {

                }

                @Override
                public void onSkippedVideo() {
                    SLog.d(TAG, "rewardVideoAd has onSkippedVideo");
                    if (listener != null) {
                        listener.onFinish(false);
                    }
                }
            });

            // Download-type rewarded ads share the banner's progress listener, which updates
            // mCreativeButton only if a banner button is bound.
            mttRewardVideoAd.setDownloadListener(mDownloadListener);
            mttRewardVideoAd.showRewardVideoAd((Activity) context);
            // Clearing the field makes the ad single-use: calling showRewardAd again without a new
            // load goes to the not-ready branch.
            mttRewardVideoAd = null;
        } else {
            ToastUtils.show("广告还未准备好");
        }

    }

    /**
     * Requests a rewarded video with the given reward, user and extra data. On success the ad is
     * stored for a later showRewardAd and onLoaded is called; on failure the SDK error code is
     * passed on. It uses mTTAdNative directly, which the constructor has already set.
     */
    public void loadRewardAd(String codeId, int orientation, String reward_name, int amount, String userID, String mediaExtra, final LoadRewardAdListener listener) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setRewardName(reward_name) //奖励的名称
                .setRewardAmount(amount)  //奖励的数量
                .setUserID(userID)//用户id
                .setMediaExtra(mediaExtra) //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();


        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                SLog.d(TAG, s);
                if (listener != null) {
                    listener.onError(i);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                SLog.d(TAG, "rewardVideoAd loaded 广告类型：" + ad.getRewardVideoAdType());
                // The ad is stored before the listener is notified, so the caller can call
                // showRewardAd from inside onLoaded.
                mttRewardVideoAd = ad;
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            /**
             * 视频缓存成功
             */
            @Override
            public void onRewardVideoCached() {
                // Caching is only logged; the caller is notified at load time, which may come
                // before the video is cached.
                SLog.d(TAG, "rewardVideoAd video cached");
            }

        });

    }

    /**
     * Loads a classic interstitial and shows it as soon as it arrives, casting the context to
     * Activity. onSuccess means the ad was handed to the SDK for display, not that the user saw
     * it; errors pass on the SDK code.
     */
    public void showInteractionAd(Context context, String codeId, int width, int height, final PlayInteractionAdListener listener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            /**
             * 失败回调
             */
            @Override
            public void onError(int code, String message) {
                SLog.d(TAG, "code: " + code + "  message: " + message);
                if (listener != null) {
                    listener.onFailed(code);
                }
            }

            /**
             * 广告加载成功，代表广告物料已经获取到
             */
            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                SLog.d(TAG, "type:  " + ttInteractionAd.getInteractionType());
                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

                    /**
                     * 广告展示回调
                     */
                    @Override
                    public void onAdShow() {
                        SLog.d(TAG, "插屏广告被展示");
                    }

                    /**
                     * 广告被点击回调
                     */
                    @Override
                    public void onAdClicked() {
                        SLog.d(TAG, "插屏广告被点击");
                    }

                    /**
                     * 广告关闭回调
                     */
                    @Override
                    public void onAdDismiss() {
                        SLog.d(TAG, "插屏广告消失");
                    }
                });
                // 4: 下载类广告
                if (ttInteractionAd.getInteractionType() == 4) {
                    ttInteractionAd.setDownloadListener(mDownloadListener);
                }
                ttInteractionAd.showInteractionAd((Activity) context);
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * 加载插屏广告展示
     */
    public void showExpressInteractionAd(Context context, String codeId, int width, int height, final PlayInteractionAdListener listener) {
        // Express interstitial: requests one ad, renders it, and shows it only after rendering
        // succeeds in bindAdListener.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(width, height)//期望模板广告view的size
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                SLog.d(TAG, "load error : " + code + ", " + message);
                if (listener != null) {
                    listener.onFailed(code);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported as -1.
                if (ads == null || ads.size() == 0) {
                    if (listener != null) {
                        listener.onFailed(-1);
                    }
                    return;
                }
                // Only the first ad is used, matching the count of 1 requested.
                TTNativeExpressAd ad = ads.get(0);
                // The listener is bound before render() so that the render callbacks reach it.
                bindAdListener((Activity) context, ad, listener);
                startTime = System.currentTimeMillis();
                ad.render();

            }
        });
    }

    /**
     * Interstitial variant: when rendering succeeds it shows the ad over act and calls onSuccess;
     * when rendering fails it passes on the SDK code. Clicks, shows and dismissals are only
     * logged.
     */
    private void bindAdListener(final Activity act, final TTNativeExpressAd ad, final PlayInteractionAdListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                SLog.d(TAG, "插入广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                SLog.d(TAG, "插入广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                SLog.d(TAG, "render fail:" + (System.currentTimeMillis() - startTime));
                if (listener != null) {
                    listener.onFailed(code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Logs elapsed time; for example, a start at 1000 ms and success at 1350 ms logs
                // 350.
                SLog.e(TAG, "render suc:" + (System.currentTimeMillis() - startTime));
                ad.showInteractionExpressAd(act);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onAdDismiss() {
                SLog.d(TAG, "插入广告关闭");
            }
        });
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(mDownloadListener);
    }


    /**
     * 加载并展示Banner广告
     */
    public void showBannerAd(final ViewGroup containerView, String codeId, int width, int height, final PlayBannerAdListener listener) {
        // Native banner: the SDK returns only ad data, and this code inflates R.layout.native_ad
        // and fills it through setAdData.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setNativeAdType(1)//原生Banner类型
                .setAdCount(1)
                .build();
        //调用loadNativeAd()方法加载广告
        mTTAdNative.loadNativeAd(mAdSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                SLog.d(TAG, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // Takes the first ad, or null when the list is missing or empty.
                TTNativeAd ad = (ads == null || ads.isEmpty()) ? null : ads.get(0);
                if (ad == null) {
                    if (listener != null) {
                        listener.onFailed(-1);
                    }
                    return;
                }
                // Inflated with attachToRoot false so it can be added by hand after the container
                // is cleared.
                View bannerView = LayoutInflater.from(containerView.getContext()).inflate(R.layout.native_ad, containerView, false);
                if (bannerView == null) {
                    if (listener != null) {
                        listener.onFailed(-1);
                    }
                    return;
                }
                // Drops the previous banner's button so the download listener stops writing to it
                // until setAdData binds the new one.
                if (mCreativeButton != null) {
                    mCreativeButton = null;
                }
                // Clearing first keeps at most one banner in the container.
                containerView.removeAllViews();
                containerView.addView(bannerView);
                //把Banner View 传入
                setAdData(containerView, bannerView, ads.get(0), listener);
                // onSuccess fires once the views are bound to the same first ad, not when the SDK
                // reports the ad shown.
                if (listener != null) {
                    listener.onSuccess();
                }


            }
        });
    }


    /**
     * Fills the inflated banner's title, description, image and icon from the ad, wires up the
     * dislike icon, sets the creative button by interaction type, and then registers the banner
     * and the button with the SDK for clicks. Every looked-up id must exist in the layout.
     */
    private void setAdData(final ViewGroup containerView, final View bannerView, TTNativeAd ad, final PlayBannerAdListener listener) {
        //绑定广告数据
        //绑定标题
        TextView titleView = bannerView.findViewById(R.id.tv_native_ad_title);
        titleView.setText(ad.getTitle());
        //绑定描述
        TextView descriptionTextView = bannerView.findViewById(R.id.tv_native_ad_desc);
        descriptionTextView.setText(ad.getDescription());
        ImageView toFeedBackButton = bannerView.findViewById(R.id.img_native_dislike);
        bindDislikeAction(containerView, ad, toFeedBackButton);
        //绑定图片
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            // Only the first image is shown, and only when the SDK marks it valid; otherwise the
            // image view keeps its layout default.
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView adImageView = bannerView.findViewById(R.id.iv_native_image);
                Glide.with(bannerView.getContext()).load(image.getImageUrl()).into(adImageView);
            }
        }
        //绑定icon图标
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView iconImageView = bannerView.findViewById(R.id.iv_native_icon);
            Glide.with(bannerView.getContext()).load(icon.getImageUrl()).into(iconImageView);
        }
        //绑定创意按钮
        mCreativeButton = bannerView.findViewById(R.id.btn_native_creative);
        // The button is kept in mCreativeButton so the download listener can relabel it while a
        // download runs; its label and visibility depend on this type.
        int interactionType = ad.getInteractionType();
        switch (interactionType) {
            // Download type: the SDK needs the banner's Activity to start the download, and the
            // button's text is left for the download listener to set.
            case 4: {
                ad.setActivityForDownloadApp((Activity) bannerView.getContext());
                mCreativeButton.setVisibility(View.VISIBLE);
                ad.setDownloadListener(mDownloadListener);  //注册下载监听器
                break;
            }
            // Types 2 and 3 share one label and type 5 gets another.
            case 3:
            case 2: {
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            }
            case 5:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            // Any other type hides the button and logs it, while the banner itself stays
            // clickable.
            default: {
                mCreativeButton.setVisibility(View.GONE);
                SLog.d(TAG, "交互类型异常");
            }
        }

        //可以被点击的view
        List<View> clickViews = new ArrayList<>();
        // The whole banner is the ordinary click area and the button is registered apart as the
        // creative area, so clicks arrive in onAdClicked and onAdCreativeClick respectively.
        clickViews.add(bannerView);
        //创意按钮也被设置为可点击
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mCreativeButton);
        ad.registerViewForInteraction((ViewGroup) bannerView, clickViews, creativeViews, toFeedBackButton, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    SLog.d(TAG, "广告" + ad.getTitle() + "被点击");
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    SLog.d(TAG, "广告" + ad.getTitle() + "被创意按钮被点击");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    SLog.d(TAG, "广告" + ad.getTitle() + "展示");
                }
            }
        });
    }

    /**
     * Gets the SDK's dislike dialog for this ad, makes any chosen reason empty the banner
     * container, and opens the dialog when the dislike icon is tapped. The icon's context must be
     * an Activity. If the SDK returns no dialog, the tap is still tracked but nothing opens.
     */
    private void bindDislikeAction(final ViewGroup containerView, TTNativeAd ad, View toFeedBackButton) {
        final TTAdDislike ttAdDislike = ad.getDislikeDialog((Activity) toFeedBackButton.getContext());
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    //用户选择不喜欢原因后，移除广告展示
                    containerView.removeAllViews();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {
                }
            });
        }
        toFeedBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the app-log tracker before handling it.
                Tracker.onClick(view);
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }

    /**
     * 加载并展示Banner广告
     */
    public void showExpressBannerAd(final ViewGroup containerView,String codeId, int width, int height, final PlayBannerAdListener listener) {
        // Cleared up front so an old banner is not left showing while the new one loads.
        containerView.removeAllViews();
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求1条广告
                .setExpressViewAcceptedSize(width, height)//期望模板广告view的size
                .build();
        mTTAdNative.loadBannerExpressAd(mAdSlot, new TTAdNative.NativeExpressAdListener() {
            //请求广告失败
            @Override
            public void onError(int code, String message) {
                SLog.d(TAG, "load error : " + code + ", " + message);
                // Leaves the container empty after a failed load.
                containerView.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    if (listener != null) {
                        listener.onFailed(-1);
                    }
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // Uses the ViewGroup overload of bindAdListener, which puts the rendered view into
                // the container.
                bindAdListener(containerView, ad, listener);
                startTime = System.currentTimeMillis();
                ad.render();//调用render方法开始绘制广告
            }
        });

    }

    /**
     * 绑定ExpressView到容器中
     */
    private void bindAdListener(final ViewGroup expressContainer, final TTNativeExpressAd ad, final PlayBannerAdListener listener) {
        // Banner variant: when rendering succeeds it replaces the container's contents with the
        // rendered view and calls onSuccess; when rendering fails it passes on the SDK code. It
        // then installs the SDK's built-in dislike popup (customStyle false) and, for download
        // ads, the shared download listener.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                SLog.d(TAG, "Banner广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                SLog.d(TAG, "Banner广告展示");
            }

            //广告的渲染失败
            @Override
            public void onRenderFail(View view, String msg, int code) {
                SLog.d(TAG, "render fail:" + (System.currentTimeMillis() - startTime));
                if (listener != null) {
                    listener.onFailed(code);
                }
            }

            //广告的渲染成功
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                SLog.d(TAG, "render suc:" + (System.currentTimeMillis() - startTime));
                // Removing first ensures the container holds only the new view.
                expressContainer.removeAllViews();
                expressContainer.addView(view);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

        });
        //dislike设置
        bindDislike(expressContainer, ad, false);
        // 4: 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(mDownloadListener); // 注册下载监听器
    }

    /**
     * 设置广告的不喜欢
     *
     * @param customStyle      是否自定义样式，true:样式自定义
     */
    private void bindDislike(final ViewGroup expressContainer, TTNativeExpressAd ad, boolean customStyle) {
        // Custom style builds a DislikeDialog from the ad's filter words and skips dislike
        // handling entirely when there are none. The default style below needs the container's
        // context to be an Activity, and any chosen reason empties the container.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(expressContainer.getContext(), words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    SLog.d(TAG, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    expressContainer.removeAllViews();
                }
            });
            // Returns here so the default callback is not installed as well.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) expressContainer.getContext(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                SLog.d(TAG, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                expressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
                SLog.d(TAG, "点击取消 ");
            }

            @Override
            public void onRefuse() {

            }
        });
    }

    /**
     * 加载模板广告
     */
    public void loadExpressListAd(int count, String codeId, int widthPx, int heightPx, final ExpressListAdListener listener) {
        // Requests count express ads for a list. The caller gets the whole list before rendering
        // starts, then one onRenderSuccess for each ad that renders; load errors pass on the SDK
        // code.
        SLog.d(TAG, "loadExpressListAd, codeId=" + codeId + ",width=" + widthPx + ",height=" + heightPx);
        //创建广告请求参数AdSlot
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(widthPx, heightPx)
                .setAdCount(count)
                .build();

        //请求广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //广告请求失败
            @Override
            public void onError(int code, String message) {
                SLog.d(TAG, "onError, msg=" + message + "code=" + code);
                if (listener != null) {
                    listener.onFailed(code);
                }
            }

            //广告列表的广告加载成功
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                SLog.d(TAG, "onNativeExpressListAdLoad");
                // A null or empty result is reported as -1.
                if (ads == null || ads.size() <= 0) {
                    if (listener != null) {
                        listener.onFailed(-1);
                    }
                    return;
                }
                // Binding and rendering run only inside this check, so with a null listener the
                // loaded ads are neither reported nor rendered.
                if (listener != null) {
                    // onSuccess comes before any render, so the caller receives the ads before
                    // their views exist.
                    listener.onSuccess(ads);
                    bindAdsListener(ads, listener);
                }
            }
        });
    }

    /**
     * 为每条模板广告绑定监听并开始渲染
     *
     * @param ads
     */
    private void bindAdsListener(List<TTNativeExpressAd> ads, final ExpressListAdListener listener) {
        // Each ad gets its own listener that captures that ad, so onRenderSuccess says which one
        // finished; render failures are only logged.
        for (final TTNativeExpressAd ad : ads) {
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                //广告的渲染失败
                @Override
                public void onRenderFail(View view, String message, int code) {
                    SLog.d(TAG, "onRenderFail, msg=" + message + "code=" + code);
                }

                //广告的渲染成功
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    SLog.d(TAG, "onRenderSuccess, width=" + width + ",height=" + height);
                    if (listener != null) {
                        listener.onRenderSuccess(ad);
                    }
                }
            });
            // render() is called after the listener is set on each ad, so the render result
            // reaches it.
            ad.render();
        }
    }

    /**
     * Shared by every download-type ad this class binds; it only relabels mCreativeButton, so with
     * no banner button bound, progress has no visible effect.
     */
    private final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            if (mCreativeButton != null) {
                mCreativeButton.setText("开始下载");
            }
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // Guards against division by zero when the total size is unknown.
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载中 percent: 0");
                } else {
                    // Integer percent: for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                    // Multiplying before dividing keeps the result from truncating to 0, and long
                    // math keeps large sizes from overflowing.
                    mCreativeButton.setText("下载中 percent: " + (currBytes * 100 / totalBytes));
                }
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // Same guard and formula as the active case.
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载暂停 percent: 0");
                } else {
                    mCreativeButton.setText("下载暂停 percent: " + (currBytes * 100 / totalBytes));
                }
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("重新下载");
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击打开");
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击安装");
            }
        }
    };

    /**
     * Interstitial result: onSuccess once the ad is shown or handed over for display, onFailed
     * with an SDK code or -1 for an empty result.
     */
    public interface PlayInteractionAdListener {
        void onSuccess();

        void onFailed(int code);
    }

    /**
     * Banner result; -1 marks an empty result or a layout that failed to inflate.
     */
    public interface PlayBannerAdListener {
        void onSuccess();

        void onFailed(int code);
    }

    /**
     * True only when the video completes; false on video error or skip.
     */
    public interface PlayRewardAdListener {
        void onFinish(boolean success);
    }

    /**
     * Rewarded load result; after onLoaded, showRewardAd has an ad to show.
     */
    public interface LoadRewardAdListener {
        void onLoaded();

        void onError(int code);
    }

    /**
     * onSuccess receives all loaded ads before rendering, onRenderSuccess then fires for each ad
     * as it renders, and onFailed carries an SDK code or -1 for an empty result.
     */
    public interface ExpressListAdListener {
        void onSuccess(List<TTNativeExpressAd> ads);

        void onFailed(int code);

        void onRenderSuccess(TTNativeExpressAd ad);
    }
}
