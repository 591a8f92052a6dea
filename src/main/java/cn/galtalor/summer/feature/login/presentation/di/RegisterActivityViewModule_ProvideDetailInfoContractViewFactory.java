/*
 * Supplies the register screen's detail-info view by calling RegisterActivityViewModule's static
 * provider method, through one shared factory instance that keeps no state of its own.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterDetailInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityViewModule_ProvideDetailInfoContractViewFactory implements Factory<RegisterDetailInfoContract.View> {
  private static final RegisterActivityViewModule_ProvideDetailInfoContractViewFactory INSTANCE = new RegisterActivityViewModule_ProvideDetailInfoContractViewFactory();

  @Override
  public RegisterDetailInfoContract.View get() {
    // Each call asks the static provider again rather than caching, and a null result throws with
    // the message given instead of being passed on.
    return Preconditions.checkNotNull(RegisterActivityViewModule.provideDetailInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the single static instance, which is enough because get() reads no fields.
   */
  public static Factory<RegisterDetailInfoContract.View> create() {
    return INSTANCE; 
  }

  /** Proxies {@link RegisterActivityViewModule#provideDetailInfoContractView()}. */
  public static RegisterDetailInfoContract.View proxyProvideDetailInfoContractView() {
    // Unlike get(), hands back the provider's value with no null check.
    return RegisterActivityViewModule.provideDetailInfoContractView();
  }
}
