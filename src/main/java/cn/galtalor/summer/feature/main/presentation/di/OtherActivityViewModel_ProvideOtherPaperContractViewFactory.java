/*
 * Factory for OtherPaperContract.View in the OtherActivity graph. get() passes through
 * provideInstance to the proxy, and the proxy calls the static
 * OtherActivityViewModel.provideOtherPaperContractView and rejects a null result.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.OtherPaperContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherActivityViewModel_ProvideOtherPaperContractViewFactory
    implements Factory<OtherPaperContract.View> {
  /**
   * No state is kept, so this one instance is what create() hands to every caller.
   */
  private static final OtherActivityViewModel_ProvideOtherPaperContractViewFactory INSTANCE =
      new OtherActivityViewModel_ProvideOtherPaperContractViewFactory();

  @Override
  public OtherPaperContract.View get() {
    return provideInstance();
  }

  public static OtherPaperContract.View provideInstance() {
    return proxyProvideOtherPaperContractView();
  }

  public static OtherActivityViewModel_ProvideOtherPaperContractViewFactory create() {
    return INSTANCE;
  }

  public static OtherPaperContract.View proxyProvideOtherPaperContractView() {
    // A null returned by the provider throws a NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        OtherActivityViewModel.provideOtherPaperContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
