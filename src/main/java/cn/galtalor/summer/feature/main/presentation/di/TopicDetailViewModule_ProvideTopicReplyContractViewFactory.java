/*
 * Exposes TopicDetailViewModule.provideTopicReplyContractView as a Factory for the
 * TopicReplyContract.View binding. The call chain runs from get to provideInstance to the proxy,
 * which calls the module and rejects null. Nothing is cached, so each get calls the module again.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.TopicReplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailViewModule_ProvideTopicReplyContractViewFactory implements Factory<TopicReplyContract.View> {
  /**
   * The factory is stateless, so create always returns this single instance.
   */
  private static final TopicDetailViewModule_ProvideTopicReplyContractViewFactory INSTANCE = new TopicDetailViewModule_ProvideTopicReplyContractViewFactory();

  @Override
  public TopicReplyContract.View get() {
    return provideInstance();
  }

  public static TopicReplyContract.View provideInstance() {
    return proxyProvideTopicReplyContractView();
  }

  public static TopicDetailViewModule_ProvideTopicReplyContractViewFactory create() {
    return INSTANCE;
  }

  public static TopicReplyContract.View proxyProvideTopicReplyContractView() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(TopicDetailViewModule.provideTopicReplyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
