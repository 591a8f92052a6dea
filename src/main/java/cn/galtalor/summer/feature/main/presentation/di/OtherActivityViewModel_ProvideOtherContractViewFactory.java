/*
 * Supplies OtherContract.View for Dagger by calling the static
 * OtherActivityViewModel.provideOtherContractView(). create() always returns the single stateless
 * instance. get() calls the provider method on each request and throws on a null result. The proxy
 * calls it with no null check.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.OtherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator for {@link OtherContract.View}s.
 */
public final class OtherActivityViewModel_ProvideOtherContractViewFactory implements Factory<OtherContract.View> {
  private static final OtherActivityViewModel_ProvideOtherContractViewFactory INSTANCE = new OtherActivityViewModel_ProvideOtherContractViewFactory();

  @Override
  public OtherContract.View get() {
    // A null result raises NullPointerException carrying this message instead of being handed on.
    return Preconditions.<OtherContract.View>checkNotNull(OtherActivityViewModel.provideOtherContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link OtherActivityViewModel#provideOtherContractView()}. */
  public static OtherContract.View proxyProvideOtherContractView() {
    return OtherActivityViewModel.provideOtherContractView();
  }
}
