/*
 * Serves the rabbit hole View binding as a Dagger Factory. get calls the module's static provider
 * method and rejects a null result, while the proxy calls the same method with no check. One
 * shared, stateless instance is returned by every create call.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.RabbitHoleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RabbitHoleViewModule_ProvideRabbitHoleContractViewFactory
    implements Factory<RabbitHoleContract.View> {
  /**
   * A single instance is enough because the factory holds no fields.
   */
  private static final RabbitHoleViewModule_ProvideRabbitHoleContractViewFactory INSTANCE =
      new RabbitHoleViewModule_ProvideRabbitHoleContractViewFactory();

  @Override
  public RabbitHoleContract.View get() {
    // If the provider method returns null, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        RabbitHoleViewModule.provideRabbitHoleContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RabbitHoleContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link RabbitHoleViewModule#provideRabbitHoleContractView()}. */
  public static RabbitHoleContract.View proxyProvideRabbitHoleContractView() {
    // Unlike get, this returns the provider method's result unchecked, null included.
    return RabbitHoleViewModule.provideRabbitHoleContractView();
  }
}
