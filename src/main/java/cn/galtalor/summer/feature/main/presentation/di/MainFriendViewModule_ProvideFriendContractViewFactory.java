/*
 * Exposes MainFriendViewModule.provideFriendContractView as a Factory of
 * FriendFriendContract.View, used by DaggerMainFriendComponent when building
 * FriendFriendPresenter_Factory.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.FriendFriendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFriendViewModule_ProvideFriendContractViewFactory
    implements Factory<FriendFriendContract.View> {
  /**
   * Shared stateless singleton returned from create.
   */
  private static final MainFriendViewModule_ProvideFriendContractViewFactory INSTANCE =
      new MainFriendViewModule_ProvideFriendContractViewFactory();

  /**
   * Runs the module method on every call; a null result throws NullPointerException carrying this
   * message.
   */
  @Override
  public FriendFriendContract.View get() {
    return Preconditions.checkNotNull(
        MainFriendViewModule.provideFriendContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendFriendContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link MainFriendViewModule#provideFriendContractView()}. */
  public static FriendFriendContract.View proxyProvideFriendContractView() {
    // Direct delegation without the null check done in get.
    return MainFriendViewModule.provideFriendContractView();
  }
}
