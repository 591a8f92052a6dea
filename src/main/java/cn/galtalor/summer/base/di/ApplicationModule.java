package cn.galtalor.summer.base.di;

import android.content.Context;

import cn.galtalor.summer.SummerApplication;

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
     * One UploadManager per component, built with the default Configuration.
     */
    @Provides
    @Singleton
    UploadManager provideUploadManager() {
        Configuration config = new Configuration.Builder()
                .build();
        UploadManager uploadManager = new UploadManager(config);
        return uploadManager;
    }
}
