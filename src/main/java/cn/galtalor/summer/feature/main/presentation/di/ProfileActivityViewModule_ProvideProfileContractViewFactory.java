/*
 * Factory for ProfileContract.View. get() forwards through provideInstance to the proxy method,
 * which calls the static ProfileActivityViewModule.provideProfileContractView and refuses a null
 * result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileActivityViewModule_ProvideProfileContractViewFactory
    implements Factory<ProfileContract.View> {
  /**
   * The factory keeps no state, so create() returns this one shared instance to every caller.
   */
  private static final ProfileActivityViewModule_ProvideProfileContractViewFactory INSTANCE =
      new ProfileActivityViewModule_ProvideProfileContractViewFactory();

  @Override
  public ProfileContract.View get() {
    return provideInstance();
  }

  public static ProfileContract.View provideInstance() {
    return proxyProvideProfileContractView();
  }

  public static ProfileActivityViewModule_ProvideProfileContractViewFactory create() {
    return INSTANCE;
  }

  public static ProfileContract.View proxyProvideProfileContractView() {
    // A null from the provider throws a NullPointerException with this message, since the binding
    // is not @Nullable.
    return Preconditions.checkNotNull(
        ProfileActivityViewModule.provideProfileContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
