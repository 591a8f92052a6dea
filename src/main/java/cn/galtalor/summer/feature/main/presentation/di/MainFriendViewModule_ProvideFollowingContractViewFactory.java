/*
 * Wraps MainFriendViewModule.provideFollowingContractView as a Factory of FollowingContract.View;
 * DaggerMainFriendComponent gives it to FollowingPresenter_Factory as the view source.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.FollowingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFriendViewModule_ProvideFollowingContractViewFactory
    implements Factory<FollowingContract.View> {
  /**
   * Since the factory has no fields, create always returns this same instance.
   */
  private static final MainFriendViewModule_ProvideFollowingContractViewFactory INSTANCE =
      new MainFriendViewModule_ProvideFollowingContractViewFactory();

  /**
   * Each get delegates to the module again and turns a null result into a NullPointerException
   * with the text below.
   */
  @Override
  public FollowingContract.View get() {
    return Preconditions.checkNotNull(
        MainFriendViewModule.provideFollowingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowingContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link MainFriendViewModule#provideFollowingContractView()}. */
  public static FollowingContract.View proxyProvideFollowingContractView() {
    // Skips the null check that get applies.
    return MainFriendViewModule.provideFollowingContractView();
  }
}
