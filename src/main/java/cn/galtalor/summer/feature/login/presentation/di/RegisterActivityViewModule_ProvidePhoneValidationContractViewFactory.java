/*
 * A Dagger factory for the phone-validation view provider. The factory has no state, so one static
 * INSTANCE is returned by create. Each get walks through provideInstance and the proxy, so every
 * call makes a new fragment and checks that it is not null.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterPhoneValidationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityViewModule_ProvidePhoneValidationContractViewFactory implements Factory<RegisterPhoneValidationContract.View> {

  /**
   * One instance is reused because every call behaves the same.
   */
  private static final RegisterActivityViewModule_ProvidePhoneValidationContractViewFactory INSTANCE =
      new RegisterActivityViewModule_ProvidePhoneValidationContractViewFactory();

  @Override
  public RegisterPhoneValidationContract.View get() {
    return provideInstance();
  }

  public static RegisterPhoneValidationContract.View provideInstance() {
    return proxyProvidePhoneValidationContractView();
  }

  public static RegisterActivityViewModule_ProvidePhoneValidationContractViewFactory create() {
    return INSTANCE;
  }

  public static RegisterPhoneValidationContract.View proxyProvidePhoneValidationContractView() {
    // A null from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        RegisterActivityViewModule.providePhoneValidationContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
