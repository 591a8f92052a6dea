/*
 * Supplies UploadManager to the Dagger graph by delegating to
 * ApplicationModule.provideUploadManager. The call chain runs get, then provideInstance, then
 * proxyProvideUploadManager, which throws a NullPointerException if the module returns null,
 * because that method is not marked @Nullable. Each get builds a fresh UploadManager; the factory
 * keeps no instance, so reuse has to come from whatever holds the factory.
 */
package cn.galtalor.summer.base.di;

import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideUploadManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public UploadManager get() {
        return provideInstance(module);
    }

    public static UploadManager provideInstance(ApplicationModule module) {
        return proxyProvideUploadManager(module);
    }

    public static ApplicationModule_ProvideUploadManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideUploadManagerFactory(module);
    }

    public static UploadManager proxyProvideUploadManager(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.provideUploadManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
