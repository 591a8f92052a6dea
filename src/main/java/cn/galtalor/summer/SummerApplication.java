package cn.galtalor.summer;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.di.ApplicationModule;
import cn.galtalor.summer.base.di.ApplicationModule_ProvideUploadManagerFactory;
import cn.galtalor.summer.base.di.DaggerApplicationComponent;
import cn.galtalor.summer.base.presentation.model.SMNotification;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.statistics.SummerStatisticsUtils;
import cn.galtalor.summer.services.MyLifecycleHandler;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.summer_ad.SummerAdManager;
import cn.galtalor.summer.summer_ad.model.SummerAdConfig;
import cn.galtalor.summer.third.ease.EaseUtils;
import cn.galtalor.summer.third.msa.MiitHelper;
import cn.galtalor.summer.util.CrashHandler;
import cn.galtalor.summer.util.ToolUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.qiniu.android.storage.UploadManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

import timber.log.Timber;

/**
 * The program's start. It builds the Dagger graph, keeps the signed-in user (through SummerKeeper)
 * and the top activity, and starts the SDKs once the user has agreed to the privacy terms
 * (SplashActivity calls initSomeSdk and lazyLoadingSDK; a later start calls them itself).
 */
public class SummerApplication extends Application implements HasActivityInjector {

    private static final String SUMMER_AD_MEDIUM_ID = "YOUR_SUMMER_AD_MEDIUM_ID";

    private static SummerApplication sInstance;
    public static Handler sMainHandler;

    @Inject
    DispatchingAndroidInjector<Activity> mDispatchingAndroidInjector;

    private ApplicationModule mApplicationModule;
    private UploadManager mUploadManager;
    private User mUser;
    private WeakReference<Activity> mTopActivity;
    private List<SMNotification> mNotifications;
    private List<User> mFriends;
    private String mOAID;
    private boolean mSomeSdkInited;
    private boolean mLazySdkInited;

    public static SummerApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sMainHandler = new Handler(Looper.getMainLooper());
        mApplicationModule = new ApplicationModule(this);
        DaggerApplicationComponent.builder()
                .applicationModule(mApplicationModule)
                .build()
                .inject(this);
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        // The kept token goes with every request from the first one on.
        ServiceGenerator.refreshAuthToken(SummerTokenKeeper.readAuthToken(this));
        RTCManager.ins().onAppCreate(this);
        // Consent kept from an earlier start: a push or notification may open MainActivity without the splash.
        if (SummerKeeper.isAgreePrivacy()) {
            initSomeSdk();
            lazyLoadingSDK();
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return mDispatchingAndroidInjector;
    }

    /**
     * SDKs that need the privacy consent and are used from the first screen on.
     */
    public synchronized void initSomeSdk() {
        if (mSomeSdkInited) return;
        mSomeSdkInited = true;
        CrashHandler.getInstance().init(this);
        ThrdStatisticsAPI.initialization(this, ToolUtils.getSummerChannel(this), new SummerStatisticsUtils());
        new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String oaid) {
                mOAID = oaid;
            }
        }).getDeviceIds(this);
        LitePal.initialize(this);
        EaseUtils.init();
    }

    /**
     * SDKs that no screen needs at once: ads, downloads and logging.
     */
    public synchronized void lazyLoadingSDK() {
        if (mLazySdkInited) return;
        mLazySdkInited = true;
        Timber.plant(new Timber.DebugTree());
        FileDownloader.setup(this);
        SummerAdManager.init(new SummerAdConfig.Builder(this)
                .setMediumId(SUMMER_AD_MEDIUM_ID)
                .setPackageStr(getPackageName())
                .build());
        TTAdManagerHolder.init(this);
        SummerTTAdManager.getInstance();
    }

    /**
     * The signed-in user, or null. Read from SummerKeeper on first use after a start.
     */
    public User getCurrentUser() {
        if (mUser == null) {
            mUser = SummerKeeper.readUser();
        }
        return mUser;
    }

    /**
     * Keeps the user in memory and in SummerKeeper; null signs the user out, kept token and all.
     */
    public void setUser(User user) {
        mUser = user;
        SummerKeeper.writeUser(user);
        if (user == null) {
            SummerTokenKeeper.clear(this);
        }
    }

    public Activity getTopActivity() {
        return mTopActivity == null ? null : mTopActivity.get();
    }

    public void updateTopActivity(Activity activity) {
        mTopActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public String getOAID() {
        return mOAID;
    }

    public List<SMNotification> getNotifications() {
        if (mNotifications == null) {
            mNotifications = SummerKeeper.readNotifications();
        }
        if (mNotifications == null) {
            mNotifications = new ArrayList<>();
        }
        return mNotifications;
    }

    public void setNotifications(List<SMNotification> notifications) {
        mNotifications = notifications;
        SummerKeeper.writeNotifications(notifications);
    }

    public void setBlocks(List<User> blocks) {
        UsersManager.getInstance().setBlocksFull(blocks);
    }

    /**
     * The friends kept by UsersManager, as users; the list may be changed in place.
     */
    public List<User> getFriends() {
        if (mFriends == null) {
            mFriends = new ArrayList<>();
            for (SimpleUser friend : UsersManager.getInstance().getFriends()) {
                mFriends.add(new User(friend));
            }
        }
        return mFriends;
    }

    public UploadManager getUploadManager() {
        if (mUploadManager == null) {
            mUploadManager = ApplicationModule_ProvideUploadManagerFactory.proxyProvideUploadManager(mApplicationModule);
        }
        return mUploadManager;
    }
}
