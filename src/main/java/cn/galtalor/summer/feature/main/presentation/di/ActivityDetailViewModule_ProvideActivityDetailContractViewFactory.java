/*
 * Lets Dagger call ActivityDetailViewModule.provideActivityDetailContractView. get,
 * provideInstance and the proxy method all end in that same static call. Dagger's
 * Preconditions.checkNotNull throws a NullPointerException if the result is null.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ActivityDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityDetailViewModule_ProvideActivityDetailContractViewFactory implements Factory<ActivityDetailContract.View> {
  /**
   * The factory holds no state, so one shared instance is enough, and create always returns this
   * same object.
   */
  private static final ActivityDetailViewModule_ProvideActivityDetailContractViewFactory INSTANCE = new ActivityDetailViewModule_ProvideActivityDetailContractViewFactory();

  @Override
  public ActivityDetailContract.View get() {
    return provideInstance();
  }

  public static ActivityDetailContract.View provideInstance() {
    return proxyProvideActivityDetailContractView();
  }

  public static ActivityDetailViewModule_ProvideActivityDetailContractViewFactory create() {
    return INSTANCE;
  }

  public static ActivityDetailContract.View proxyProvideActivityDetailContractView() {
    return Preconditions.checkNotNull(ActivityDetailViewModule.provideActivityDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
