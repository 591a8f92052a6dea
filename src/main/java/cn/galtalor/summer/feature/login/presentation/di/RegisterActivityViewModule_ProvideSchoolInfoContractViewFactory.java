/*
 * A Dagger factory for the school-info view provider. The single INSTANCE from create is
 * stateless. get delegates through provideInstance to the proxy, which creates the fragment
 * through the module and throws on null.
 */
package cn.galtalor.summer.feature.login.presentation.di;

import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterActivityViewModule_ProvideSchoolInfoContractViewFactory implements Factory<RegisterSchoolInfoContract.View> {

  /**
   * Reused for all requests, since the factory has no fields that vary.
   */
  private static final RegisterActivityViewModule_ProvideSchoolInfoContractViewFactory INSTANCE =
      new RegisterActivityViewModule_ProvideSchoolInfoContractViewFactory();

  @Override
  public RegisterSchoolInfoContract.View get() {
    return provideInstance();
  }

  public static RegisterSchoolInfoContract.View provideInstance() {
    return proxyProvideSchoolInfoContractView();
  }

  public static RegisterActivityViewModule_ProvideSchoolInfoContractViewFactory create() {
    return INSTANCE;
  }

  public static RegisterSchoolInfoContract.View proxyProvideSchoolInfoContractView() {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        RegisterActivityViewModule.provideSchoolInfoContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
