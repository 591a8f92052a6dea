/*
 * A Dagger factory for the base-info view provider. It keeps one stateless INSTANCE returned by
 * create. get passes through provideInstance to the proxy method, which calls the module's static
 * provider and throws if that returns null.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterBaseInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityViewModule_ProvideBaseInfoContractViewFactory implements Factory<RegisterBaseInfoContract.View> {

  /**
   * Shared by every caller, since the factory holds no per-use state.
   */
  private static final RegisterActivityViewModule_ProvideBaseInfoContractViewFactory INSTANCE =
      new RegisterActivityViewModule_ProvideBaseInfoContractViewFactory();

  @Override
  public RegisterBaseInfoContract.View get() {
    return provideInstance();
  }

  public static RegisterBaseInfoContract.View provideInstance() {
    return proxyProvideBaseInfoContractView();
  }

  public static RegisterActivityViewModule_ProvideBaseInfoContractViewFactory create() {
    return INSTANCE;
  }

  public static RegisterBaseInfoContract.View proxyProvideBaseInfoContractView() {
    // Throws a NullPointerException with this message when the provider returns null.
    return Preconditions.checkNotNull(
        RegisterActivityViewModule.provideBaseInfoContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
