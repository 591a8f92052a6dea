/*
 * A Dagger factory for the question-guide view provider. create hands out a single stateless
 * INSTANCE. get calls provideInstance, which calls the proxy, and the proxy invokes the module's
 * static method and rejects a null view.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionGuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityViewModule_ProvideQuestionGuideContractViewFactory implements Factory<RegisterQuestionGuideContract.View> {

  /**
   * A single instance suffices because the factory keeps no state between calls.
   */
  private static final RegisterActivityViewModule_ProvideQuestionGuideContractViewFactory INSTANCE =
      new RegisterActivityViewModule_ProvideQuestionGuideContractViewFactory();

  @Override
  public RegisterQuestionGuideContract.View get() {
    return provideInstance();
  }

  public static RegisterQuestionGuideContract.View provideInstance() {
    return proxyProvideQuestionGuideContractView();
  }

  public static RegisterActivityViewModule_ProvideQuestionGuideContractViewFactory create() {
    return INSTANCE;
  }

  public static RegisterQuestionGuideContract.View proxyProvideQuestionGuideContractView() {
    // Throws a NullPointerException with this message if the provider returns null.
    return Preconditions.checkNotNull(
        RegisterActivityViewModule.provideQuestionGuideContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
