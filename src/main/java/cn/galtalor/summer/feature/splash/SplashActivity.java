/*
 * Decides where the app goes at launch and shows a splash image or ad while it waits. onCreate
 * first gates on privacy consent: without it, a PrivacyDialogFragment must be agreed to before
 * SDKs are initialised and processNormal runs, and choosing exit closes the activity.
 * processNormal sends a first launch to GuideActivity; otherwise it picks a splash source from the
 * stored config's ad_type, which leads to goNext either after a 3-second timer or on an ad click.
 * goNext refreshes the cached user from the server and routes to MainActivity or LoginActivity. A
 * local logout broadcast, registered in processNormal and unregistered in onDestroy, also routes
 * to login.
 */
package cn.galtalor.summer.feature.splash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetUserUseCase;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.domain.GetSplashAdvertUseCase;
import cn.galtalor.summer.feature.main.presentation.model.SplashAdvert;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.summer_ad.SummerAdExpressNativeManager;
import cn.galtalor.summer.summer_ad.views.SummerAdNativeExpressView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.util.NetUtils;
import com.mob.MobSDK;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();
    private ImageView advertIV;

    private Handler handler;

    /**
     * Set once showAdvert has issued a load, so requestAdvert does not replace an image already on
     * screen with the freshly fetched one.
     */
    private boolean advertShown = false;

    /**
     * Registered with LocalBroadcastManager, so it only receives broadcasts sent inside the app.
     * Receiving the logout action leaves the splash for the login screen.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.summer.action_logout".equals(intent.getAction())) {
                gotoLogin();
            }
        }
    };
    private RelativeLayout rl_container;
    /**
     * Set when the express ad is clicked. The 3-second timer checks it so that navigation happens
     * only through the click path, which also forwards the click report.
     */
    private boolean adClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        if(!SummerKeeper.isAgreePrivacy()){
            PrivacyDialogFragment.newInstance(new PrivacyDialogFragment.ConfirmListener() {
                @Override
                public void onAgree() {


                    // Reports the grant to MobSDK and marks the agreement before the navigation
                    // flow starts.
                    MobSDK.submitPolicyGrantResult(true);
                    SummerKeeper.agreePrivacy();

                    processNormal();

                    // Here SDK setup runs on a background thread after a 500 ms pause, after
                    // processNormal has started, unlike the already-agreed branch. An interrupted
                    // sleep is swallowed and setup still proceeds.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                            }catch (Exception e){

                            }
                            SummerApplication.getInstance().initSomeSdk();
                            SummerApplication.getInstance().lazyLoadingSDK();
                        }
                    }).start();
                }

                @Override
                public void onExit() {
                    finish();
                }
            }).show(getSupportFragmentManager(), "privacy_dialog");
        }else{
            // With consent already given, SDK setup runs on the main thread before processNormal.
            SummerApplication.getInstance().initSomeSdk();
            SummerApplication.getInstance().lazyLoadingSDK();
            processNormal();
        }





    }

    private void processNormal(){
        IntentFilter filter = new IntentFilter("cn.summer.action_logout");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        // When readFirst is true, writeFirst is called and the guide opens in place of any splash.
        // The guide leads to login rather than back here.
        if (SummerKeeper.readFirst()) {
            SummerKeeper.writeFirst();
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {


            advertIV = findViewById(R.id.advert_iv);
            rl_container = findViewById(R.id.rl_container);

            // A null config (the dereference throws) or any read error is caught and leaves
            // ad_type null. That reaches the last else and shows the splash image, the same as
            // "none".
            String ad_type = null;
            try {
                ad_type = SummerKeeper.readConfig().ad_type;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("none".equals(ad_type)) {
                showSplashImage();

            } else if("summer".equals(ad_type)){
                requestSummerAdSplash();
            }else if("pangle".equals(ad_type)){
                //穿山甲SDK广告
                requestBuAdSplash();
            } else {
                showSplashImage();
            }

        }
    }

    private void requestBuAdSplash() {
        //TODO 穿山甲SDK广告
        goNext(null);
    }

    /**
     * Requests one express ad. A failure, a null list or an empty list all fall back to
     * showSplashImage, so the timed navigation still starts.
     */
    private void requestSummerAdSplash() {

        SummerAdExpressNativeManager manager = new SummerAdExpressNativeManager();
        manager.loadExpressListAd(1,"162115886197252", new SummerAdExpressNativeManager.AdExpressNativeGetListener() {
            @Override
            public void onFailed(int errorCode) {
                showSplashImage();
            }

            @Override
            public void onSuccess(List<SummerAdNativeExpressView> ads) {
                if(ads != null && ads.size() != 0){
                    showSpalashAd(ads);
                } else {
                    showSplashImage();
                }
            }
        });
    }

    /**
     * Shows the URL cached from an earlier run at once, then fetches the current advert and starts
     * the 3-second timer. The fetch fills the image only if nothing was shown and updates the
     * cache for the next launch. With no cached URL, the image stays empty unless the fetch
     * returns within the delay.
     */
    private void showSplashImage() {
        //先显示缓存的广告图地址
        String splashAdvertUrl = SummerKeeper.readSplashAdvertUrl();
        if (!TextUtils.isEmpty(splashAdvertUrl)) {
            showAdvert(splashAdvertUrl);
        }
        requestAdvert();
        goNextDelayed();
    }

    private void showSpalashAd(List<SummerAdNativeExpressView> ads) {

        // Only the first ad in the list is used.
        SummerAdNativeExpressView adNativeExpressView = ads.get(0);
        if(adNativeExpressView != null){
            adNativeExpressView.setAdistener(new SummerAdNativeExpressView.SummerAdNativeExpressViewListener() {
                @Override
                public void onClickAd() {

                }

                @Override
                public void onClickSplashAd(SummerAdNativeExpressView.SummerAdNativeExpressSplashWaitToSendClickEventListener listener) {
                    // adClicked is set before goNext, so a timer that fires while the user lookup
                    // is still in flight returns without navigating a second time.
                    adClicked = true;
                    goNext(listener);
                }
            });
            rl_container.addView(adNativeExpressView);
            adNativeExpressView.render();

            // The ad gets the same 3-second timer. Without a click, the timer calls goNext with no
            // listener, so no click report is sent.
            goNextDelayed();

        } else {
            showSplashImage();
        }
    }

    private void goNextDelayed() {
        // Each call creates a Handler on the calling thread's looper. The field keeps the latest
        // one so that onDestroy can drop its pending runnable.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(adClicked){
                    //广告被点击了，不用在延迟后停留时间去获取user，然后goNext了（发送点击上报）
                    return;
                }
                goNext(null);
            }
        }, 3000);
    }

    /**
     * A cached user with a non-empty nickname has its token installed and is then refreshed from
     * the server. On success it goes to main; on error it goes to login when the network is up
     * (clearing the user), or to main when offline, keeping the cached user. No user, or an empty
     * nickname, goes straight to login. A passed listener's click report is sent after navigation
     * starts, in every branch except the offline one.
     */
    private void goNext(SummerAdNativeExpressView.SummerAdNativeExpressSplashWaitToSendClickEventListener listener) {
        User user = SummerApplication.getInstance().getCurrentUser();
        // if contains user, may be try login; if not contains user, goto login page
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            ServiceGenerator.refreshAuthToken(user.getToken());
            new GetUserUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<User>() {
                @Override
                public void onSuccess(User data) {
                    SummerApplication.getInstance().setUser(data);
                    gotoMain();
                    if(listener != null){
                        listener.sendClickEvent();
                    }

                }

                @Override
                public void onError(CodeMessageResp codeMessageResp) {
                    if (NetUtils.hasNetwork(SplashActivity.this)) {
                        SummerApplication.getInstance().setUser(null);
                        gotoLogin();
                        if(listener != null){
                            listener.sendClickEvent();
                        }
                    } else {
                        gotoMain();
                    }
                }
            });
        } else {
            gotoLogin();
            if(listener != null){
                listener.sendClickEvent();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler exists only if a timer path ran. Clearing its queue stops a late goNext from
        // starting another activity after this one is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private void showAdvert(String url) {
        if (!TextUtils.isEmpty(url)) {
            // DATA disk caching keeps the downloaded source bytes, so the URL cached for the next
            // launch can load from disk. Both listener methods return false, which leaves failure
            // and success handling to Glide.
            Glide.with(this).load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(advertIV);
            // Set as soon as the load is issued, whether or not the image later loads.
            advertShown = true;
        }
    }

    private void requestAdvert() {
        GetSplashAdvertUseCase advertUseCase = new GetSplashAdvertUseCase(new ConfigRepo());
        advertUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<SplashAdvert>() {
            @Override
            public void onSuccess(SplashAdvert splashAdvert) {
                // Example: cached URL A is on screen and the server returns B. The image stays A,
                // B is stored, and B appears on the next launch. An empty URL neither replaces nor
                // clears the cached one.
                if (splashAdvert != null) {
                    if (!advertShown) {
                        showAdvert(splashAdvert.url);
                    }
                    if (!TextUtils.isEmpty(splashAdvert.url)) {
                        SummerKeeper.writeSplashAdvertUrl(splashAdvert.url);
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                SLog.d(TAG, "get splash advert error: " + codeMessageResp
                        .getMessage());
            }
        });
    }

    private void gotoMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void gotoLogin() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    //导航栏是否有显示
    public static boolean isNavigationBarShow(Context context) {
        // Compares the usable display height with the physical height; for example, a real height
        // of 2340 px and a usable height of 2214 px gives true. The context must be an Activity,
        // or the cast throws ClassCastException.
        boolean isNavigationBarShowing;
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        isNavigationBarShowing = realSize.y != size.y;
        return isNavigationBarShowing;
    }
}
