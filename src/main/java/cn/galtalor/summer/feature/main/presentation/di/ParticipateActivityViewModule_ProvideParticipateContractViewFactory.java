/*
 * Factory for ParticipateContract.View. get() delegates to provideInstance, which delegates to the
 * proxy method. The proxy calls the static
 * ParticipateActivityViewModule.provideParticipateContractView and refuses a null return.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.ParticipateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipateActivityViewModule_ProvideParticipateContractViewFactory
    implements Factory<ParticipateContract.View> {
  /**
   * A single stateless instance is shared, and create() returns it instead of allocating a new
   * one.
   */
  private static final ParticipateActivityViewModule_ProvideParticipateContractViewFactory INSTANCE =
      new ParticipateActivityViewModule_ProvideParticipateContractViewFactory();

  @Override
  public ParticipateContract.View get() {
    return provideInstance();
  }

  public static ParticipateContract.View provideInstance() {
    return proxyProvideParticipateContractView();
  }

  public static ParticipateActivityViewModule_ProvideParticipateContractViewFactory create() {
    return INSTANCE;
  }

  public static ParticipateContract.View proxyProvideParticipateContractView() {
    // If the provider yields null, this throws a NullPointerException with the message below,
    // because the binding is not @Nullable.
    return Preconditions.checkNotNull(
        ParticipateActivityViewModule.provideParticipateContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
