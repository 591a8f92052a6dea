/*
 * Lets Dagger call MainNearbyFragmentModule.provideChildNearbyContractView.
 * DaggerMainNearbyComponent calls the proxy method directly, and its checkNotNull throws a
 * NullPointerException if the view is null.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ChildNearbyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNearbyFragmentModule_ProvideChildNearbyContractViewFactory implements Factory<ChildNearbyContract.View> {
  /**
   * The factory keeps no state, so create always returns this one instance.
   */
  private static final MainNearbyFragmentModule_ProvideChildNearbyContractViewFactory INSTANCE = new MainNearbyFragmentModule_ProvideChildNearbyContractViewFactory();

  @Override
  public ChildNearbyContract.View get() {
    return provideInstance();
  }

  public static ChildNearbyContract.View provideInstance() {
    return proxyProvideChildNearbyContractView();
  }

  public static MainNearbyFragmentModule_ProvideChildNearbyContractViewFactory create() {
    return INSTANCE;
  }

  public static ChildNearbyContract.View proxyProvideChildNearbyContractView() {
    return Preconditions.checkNotNull(MainNearbyFragmentModule.provideChildNearbyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
