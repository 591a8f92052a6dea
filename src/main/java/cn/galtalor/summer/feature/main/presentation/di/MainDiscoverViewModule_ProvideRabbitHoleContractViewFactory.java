/*
 * Exposes MainDiscoverViewModule.provideRabbitHoleContractView as a Factory of
 * RabbitHoleContract.View, which DaggerMainDiscoverComponent hands to RabbitHolePresenter_Factory.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainDiscoverViewModule_ProvideRabbitHoleContractViewFactory
    implements Factory<RabbitHoleContract.View> {
  /**
   * The class keeps no state, so one static instance serves every caller of create.
   */
  private static final MainDiscoverViewModule_ProvideRabbitHoleContractViewFactory INSTANCE =
      new MainDiscoverViewModule_ProvideRabbitHoleContractViewFactory();

  /**
   * Each get runs the module method again; a null result becomes a NullPointerException carrying
   * the message below.
   */
  @Override
  public RabbitHoleContract.View get() {
    return Preconditions.checkNotNull(
        MainDiscoverViewModule.provideRabbitHoleContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RabbitHoleContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link MainDiscoverViewModule#provideRabbitHoleContractView()}. */
  public static RabbitHoleContract.View proxyProvideRabbitHoleContractView() {
    // Direct call with no null check, unlike get.
    return MainDiscoverViewModule.provideRabbitHoleContractView();
  }
}
