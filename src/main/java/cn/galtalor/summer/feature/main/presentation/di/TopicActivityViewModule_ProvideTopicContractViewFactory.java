/*
 * Supplies a TopicContract.View by calling the static
 * TopicActivityViewModule.provideTopicContractView and rejecting a null result. get,
 * provideInstance and the proxy method all end in that one call, and nothing is cached here, so
 * each request reaches the module method again.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.TopicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicActivityViewModule_ProvideTopicContractViewFactory implements Factory<TopicContract.View> {
  /**
   * The factory has no fields of its own, so create can hand out this one shared instance.
   */
  private static final TopicActivityViewModule_ProvideTopicContractViewFactory INSTANCE = new TopicActivityViewModule_ProvideTopicContractViewFactory();

  @Override
  public TopicContract.View get() {
    return provideInstance();
  }

  public static TopicContract.View provideInstance() {
    return proxyProvideTopicContractView();
  }

  public static TopicActivityViewModule_ProvideTopicContractViewFactory create() {
    return INSTANCE;
  }

  public static TopicContract.View proxyProvideTopicContractView() {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so callers never receive null from here.
    return Preconditions.checkNotNull(TopicActivityViewModule.provideTopicContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
