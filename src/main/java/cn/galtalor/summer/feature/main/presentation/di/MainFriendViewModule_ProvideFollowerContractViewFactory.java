/*
 * Adapts MainFriendViewModule.provideFollowerContractView to a Factory of FollowerContract.View,
 * which DaggerMainFriendComponent passes to FollowerPresenter_Factory.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.FollowerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFriendViewModule_ProvideFollowerContractViewFactory
    implements Factory<FollowerContract.View> {
  /**
   * One stateless instance, shared by every call to create.
   */
  private static final MainFriendViewModule_ProvideFollowerContractViewFactory INSTANCE =
      new MainFriendViewModule_ProvideFollowerContractViewFactory();

  /**
   * Calls the module method each time without caching; a null return throws NullPointerException
   * with this message.
   */
  @Override
  public FollowerContract.View get() {
    return Preconditions.checkNotNull(
        MainFriendViewModule.provideFollowerContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowerContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link MainFriendViewModule#provideFollowerContractView()}. */
  public static FollowerContract.View proxyProvideFollowerContractView() {
    // Returns the module result directly; no null check here.
    return MainFriendViewModule.provideFollowerContractView();
  }
}
