/*
 * Lets Dagger construct GetTopicShareUseCase from a Provider<TopicRepo>. get() delegates to
 * provideInstance(), create() wraps a provider, and newGetTopicShareUseCase() takes a TopicRepo
 * directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.TopicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopicShareUseCase_Factory implements Factory<GetTopicShareUseCase> {
  private final Provider<TopicRepo> topicRepoProvider;

  public GetTopicShareUseCase_Factory(Provider<TopicRepo> topicRepoProvider) {
    this.topicRepoProvider = topicRepoProvider;
  }

  @Override
  public GetTopicShareUseCase get() {
    // Builds a fresh use case on every call, because the factory holds no instance.
    return provideInstance(topicRepoProvider);
  }

  public static GetTopicShareUseCase provideInstance(Provider<TopicRepo> topicRepoProvider) {
    // The provider is resolved once per call, so repeated calls share a repo only if the provider
    // is scoped to do so.
    return new GetTopicShareUseCase(topicRepoProvider.get());
  }

  public static GetTopicShareUseCase_Factory create(Provider<TopicRepo> topicRepoProvider) {
    return new GetTopicShareUseCase_Factory(topicRepoProvider);
  }

  public static GetTopicShareUseCase newGetTopicShareUseCase(TopicRepo topicRepo) {
    return new GetTopicShareUseCase(topicRepo);
  }
}
