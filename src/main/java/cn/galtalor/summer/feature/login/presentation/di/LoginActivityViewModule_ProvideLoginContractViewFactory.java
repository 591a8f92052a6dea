/*
 * A Dagger factory for the module's static login view provider. The factory holds no state, so
 * create always returns one shared INSTANCE. get passes through provideInstance to
 * proxyProvideLoginContractView, which calls the module method and rejects a null result.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityViewModule_ProvideLoginContractViewFactory implements Factory<LoginContract.View> {

  /**
   * A single shared instance is enough because no field or state differs between uses.
   */
  private static final LoginActivityViewModule_ProvideLoginContractViewFactory INSTANCE =
      new LoginActivityViewModule_ProvideLoginContractViewFactory();

  @Override
  public LoginContract.View get() {
    return provideInstance();
  }

  public static LoginContract.View provideInstance() {
    return proxyProvideLoginContractView();
  }

  public static LoginActivityViewModule_ProvideLoginContractViewFactory create() {
    return INSTANCE;
  }

  public static LoginContract.View proxyProvideLoginContractView() {
    // Dagger's checkNotNull throws a NullPointerException with this message if the provider
    // returns null, so a null view never reaches the injected field.
    return Preconditions.checkNotNull(
        LoginActivityViewModule.provideLoginContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
