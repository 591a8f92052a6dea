/*
 * Supplies OtherActContract.View for Dagger by calling the static
 * OtherActivityViewModel.provideOtherActContractView(). create() always returns the one shared
 * instance, which holds no state. get() calls the provider method again on every request and
 * throws if it returns null. The proxy method calls the same provider method without that null
 * check.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.OtherActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator for {@link OtherActContract.View}s.
 */
public final class OtherActivityViewModel_ProvideOtherActContractViewFactory implements Factory<OtherActContract.View> {
  private static final OtherActivityViewModel_ProvideOtherActContractViewFactory INSTANCE = new OtherActivityViewModel_ProvideOtherActContractViewFactory();

  @Override
  public OtherActContract.View get() {
    // Preconditions.checkNotNull throws NullPointerException with this message when the provider
    // returns null.
    return Preconditions.<OtherActContract.View>checkNotNull(OtherActivityViewModel.provideOtherActContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherActContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link OtherActivityViewModel#provideOtherActContractView()}. */
  public static OtherActContract.View proxyProvideOtherActContractView() {
    return OtherActivityViewModel.provideOtherActContractView();
  }
}
