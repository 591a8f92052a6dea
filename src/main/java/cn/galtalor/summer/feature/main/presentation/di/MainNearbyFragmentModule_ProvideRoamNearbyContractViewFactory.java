/*
 * Wraps the static MainNearbyFragmentModule.provideRoamNearbyContractView in a Factory of
 * RoamNearbyContract.View, so a component can ask for the roam-nearby view through a provider.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.RoamNearbyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNearbyFragmentModule_ProvideRoamNearbyContractViewFactory
    implements Factory<RoamNearbyContract.View> {
  /**
   * No state is held, so a single static instance serves all callers of create.
   */
  private static final MainNearbyFragmentModule_ProvideRoamNearbyContractViewFactory INSTANCE =
      new MainNearbyFragmentModule_ProvideRoamNearbyContractViewFactory();

  /**
   * Delegates to the module on each get without storing the result, and throws
   * NullPointerException with the message below if the module returns null.
   */
  @Override
  public RoamNearbyContract.View get() {
    return Preconditions.checkNotNull(
        MainNearbyFragmentModule.provideRoamNearbyContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoamNearbyContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link MainNearbyFragmentModule#provideRoamNearbyContractView()}. */
  public static RoamNearbyContract.View proxyProvideRoamNearbyContractView() {
    // Returns the module value as is, without the null check that get adds.
    return MainNearbyFragmentModule.provideRoamNearbyContractView();
  }
}
