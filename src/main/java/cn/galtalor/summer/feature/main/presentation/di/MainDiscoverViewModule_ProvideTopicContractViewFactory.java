/*
 * Wraps MainDiscoverViewModule.provideTopicContractView in a Factory of TopicContract.View, so a
 * graph can obtain the topic view through a provider.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.TopicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainDiscoverViewModule_ProvideTopicContractViewFactory
    implements Factory<TopicContract.View> {
  /**
   * Shared stateless instance handed out by create.
   */
  private static final MainDiscoverViewModule_ProvideTopicContractViewFactory INSTANCE =
      new MainDiscoverViewModule_ProvideTopicContractViewFactory();

  /**
   * Delegates to the module on every call and rejects a null result by throwing
   * NullPointerException with the text below.
   */
  @Override
  public TopicContract.View get() {
    return Preconditions.checkNotNull(
        MainDiscoverViewModule.provideTopicContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicContract.View> create() {
    return INSTANCE;
  }

  /** Proxies {@link MainDiscoverViewModule#provideTopicContractView()}. */
  public static TopicContract.View proxyProvideTopicContractView() {
    // Bypasses the null check that get performs and returns whatever the module method gives.
    return MainDiscoverViewModule.provideTopicContractView();
  }
}
