/*
 * Builds GetTopicsUseCase for Dagger from a Provider<TopicRepo>. create() makes the factory, get()
 * calls provideInstance(), which resolves the provider, and newGetTopicsUseCase() bypasses
 * providers.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.TopicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopicsUseCase_Factory implements Factory<GetTopicsUseCase> {
  private final Provider<TopicRepo> topicRepoProvider;

  public GetTopicsUseCase_Factory(Provider<TopicRepo> topicRepoProvider) {
    this.topicRepoProvider = topicRepoProvider;
  }

  @Override
  public GetTopicsUseCase get() {
    // Every get() yields a new GetTopicsUseCase, with nothing cached.
    return provideInstance(topicRepoProvider);
  }

  public static GetTopicsUseCase provideInstance(Provider<TopicRepo> topicRepoProvider) {
    return new GetTopicsUseCase(topicRepoProvider.get());
  }

  public static GetTopicsUseCase_Factory create(Provider<TopicRepo> topicRepoProvider) {
    return new GetTopicsUseCase_Factory(topicRepoProvider);
  }

  /**
   * For callers that already have a TopicRepo and need no provider.
   */
  public static GetTopicsUseCase newGetTopicsUseCase(TopicRepo topicRepo) {
    return new GetTopicsUseCase(topicRepo);
  }
}
