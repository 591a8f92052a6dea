/*
 * Exposes TopicDetailViewModule.provideTopicDetailContractView as a Factory, so the
 * TopicDetailContract.View binding can be obtained through a provider. get delegates to
 * provideInstance, which delegates to the proxy; the proxy calls the module and rejects null. No
 * result is stored, so each get reaches the module again.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.TopicDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDetailViewModule_ProvideTopicDetailContractViewFactory implements Factory<TopicDetailContract.View> {
  /**
   * The factory has no fields, so create returns this one shared instance instead of building new
   * ones.
   */
  private static final TopicDetailViewModule_ProvideTopicDetailContractViewFactory INSTANCE = new TopicDetailViewModule_ProvideTopicDetailContractViewFactory();

  @Override
  public TopicDetailContract.View get() {
    return provideInstance();
  }

  public static TopicDetailContract.View provideInstance() {
    return proxyProvideTopicDetailContractView();
  }

  public static TopicDetailViewModule_ProvideTopicDetailContractViewFactory create() {
    return INSTANCE;
  }

  public static TopicDetailContract.View proxyProvideTopicDetailContractView() {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message, rather than letting null flow into injection.
    return Preconditions.checkNotNull(TopicDetailViewModule.provideTopicDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
