/*
 * Turns MainDiscoverViewModule.provideWallContractView into a Factory of WallContract.View;
 * DaggerMainDiscoverComponent feeds it to WallPresenter_Factory.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.WallContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainDiscoverViewModule_ProvideWallContractViewFactory
    implements Factory<WallContract.View> {
  /**
   * The factory holds no state, so this one instance is reused.
   */
  private static final MainDiscoverViewModule_ProvideWallContractViewFactory INSTANCE =
      new MainDiscoverViewModule_ProvideWallContractViewFactory();

  /**
   * Invokes the module method on each get; a null return throws NullPointerException with the
   * message shown.
   */
  @Override
  public WallContract.View get() {
    return Preconditions.checkNotNull(
        MainDiscoverViewModule.provideWallContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WallContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link MainDiscoverViewModule#provideWallContractView()}. */
  public static WallContract.View proxyProvideWallContractView() {
    // Plain delegation with no null check, unlike get.
    return MainDiscoverViewModule.provideWallContractView();
  }
}
