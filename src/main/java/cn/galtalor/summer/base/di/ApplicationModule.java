package cn.galtalor.summer.base.di;

import android.content.Context;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.third.qiniu.MyUploadManager;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * This is a Dagger module. We use this to pass in the Context dependency.
 */
@Module
public class ApplicationModule {

    private final SummerApplication mApplication;

    public ApplicationModule(SummerApplication application) {
        mApplication = application;
    }

    /**
     * Hands out the application object as Context, so holders never keep an Activity alive.
     */
    @Provides
    @Singleton
    Context provideApplicationContext() {
        return mApplication;
    }

    /**
     * One UploadManager per component, built with the app's upload Configuration (its upload host
     * setting).
     */
    @Provides
    @Singleton
    UploadManager provideUploadManager() {
        Configuration config = MyUploadManager.configuration();
        UploadManager uploadManager = new UploadManager(config);
        return uploadManager;
    }
}
