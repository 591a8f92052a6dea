/*
 * A Dagger factory for the school-auth view provider. create returns the one stateless INSTANCE.
 * get goes through provideInstance to the proxy, which calls the module's static method and
 * rejects null.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityViewModule_ProvideSchoolAuthContractViewFactory implements Factory<RegisterSchoolAuthContract.View> {

  /**
   * Holds no state, so a single instance serves every caller.
   */
  private static final RegisterActivityViewModule_ProvideSchoolAuthContractViewFactory INSTANCE =
      new RegisterActivityViewModule_ProvideSchoolAuthContractViewFactory();

  @Override
  public RegisterSchoolAuthContract.View get() {
    return provideInstance();
  }

  public static RegisterSchoolAuthContract.View provideInstance() {
    return proxyProvideSchoolAuthContractView();
  }

  public static RegisterActivityViewModule_ProvideSchoolAuthContractViewFactory create() {
    return INSTANCE;
  }

  public static RegisterSchoolAuthContract.View proxyProvideSchoolAuthContractView() {
    // A null from the provider throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        RegisterActivityViewModule.provideSchoolAuthContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
