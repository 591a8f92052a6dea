/*
 * A Dagger factory for the question-setting view provider. A single stateless INSTANCE is returned
 * from create. Every get passes through provideInstance to the proxy, which builds a fresh
 * fragment through the module and throws if the result is null.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityViewModule_ProvideQuestionSettingContractViewFactory implements Factory<RegisterQuestionSettingContract.View> {

  /**
   * Shared across all injections; nothing in it changes after construction.
   */
  private static final RegisterActivityViewModule_ProvideQuestionSettingContractViewFactory INSTANCE =
      new RegisterActivityViewModule_ProvideQuestionSettingContractViewFactory();

  @Override
  public RegisterQuestionSettingContract.View get() {
    return provideInstance();
  }

  public static RegisterQuestionSettingContract.View provideInstance() {
    return proxyProvideQuestionSettingContractView();
  }

  public static RegisterActivityViewModule_ProvideQuestionSettingContractViewFactory create() {
    return INSTANCE;
  }

  public static RegisterQuestionSettingContract.View proxyProvideQuestionSettingContractView() {
    // Dagger's checkNotNull turns a null provider result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        RegisterActivityViewModule.provideQuestionSettingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
