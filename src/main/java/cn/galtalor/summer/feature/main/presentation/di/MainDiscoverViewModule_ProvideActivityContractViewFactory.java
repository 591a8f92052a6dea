/*
 * Adapts MainDiscoverViewModule.provideActivityContractView to Dagger's Factory interface;
 * DaggerMainDiscoverComponent passes it to ActivityPresenter_Factory as the view provider.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainDiscoverViewModule_ProvideActivityContractViewFactory
    implements Factory<ActivityContract.View> {
  /**
   * A single shared instance is enough because the factory has no fields.
   */
  private static final MainDiscoverViewModule_ProvideActivityContractViewFactory INSTANCE =
      new MainDiscoverViewModule_ProvideActivityContractViewFactory();

  /**
   * Calls the module method on each get without caching, and throws NullPointerException with this
   * message if it returns null.
   */
  @Override
  public ActivityContract.View get() {
    return Preconditions.checkNotNull(
        MainDiscoverViewModule.provideActivityContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link MainDiscoverViewModule#provideActivityContractView()}. */
  public static ActivityContract.View proxyProvideActivityContractView() {
    // Returns the module result directly, skipping the null check that get applies.
    return MainDiscoverViewModule.provideActivityContractView();
  }
}
