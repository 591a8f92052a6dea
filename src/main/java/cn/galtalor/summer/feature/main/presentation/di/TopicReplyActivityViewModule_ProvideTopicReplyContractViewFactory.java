/*
 * Exposes TopicReplyActivityViewModule.provideTopicReplyContractView as a Factory. This is
 * separate from the factory of the same binding in TopicDetailViewModule, because each
 * subcomponent uses its own module. The chain runs from get to provideInstance to the proxy, with
 * no caching in between.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.TopicReplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicReplyActivityViewModule_ProvideTopicReplyContractViewFactory implements Factory<TopicReplyContract.View> {
  /**
   * Holds no state, so this one instance is what create returns every time.
   */
  private static final TopicReplyActivityViewModule_ProvideTopicReplyContractViewFactory INSTANCE = new TopicReplyActivityViewModule_ProvideTopicReplyContractViewFactory();

  @Override
  public TopicReplyContract.View get() {
    return provideInstance();
  }

  public static TopicReplyContract.View provideInstance() {
    return proxyProvideTopicReplyContractView();
  }

  public static TopicReplyActivityViewModule_ProvideTopicReplyContractViewFactory create() {
    return INSTANCE;
  }

  public static TopicReplyContract.View proxyProvideTopicReplyContractView() {
    // A null from the module method raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(TopicReplyActivityViewModule.provideTopicReplyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
