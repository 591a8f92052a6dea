/*
 * Builds GetTopicByIdUseCase for Dagger from a Provider<TopicRepo>. create() wraps the provider,
 * get() delegates to provideInstance(), and newGetTopicByIdUseCase() takes a TopicRepo the caller
 * already holds.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.TopicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopicByIdUseCase_Factory implements Factory<GetTopicByIdUseCase> {
  /**
   * Kept as a provider rather than a resolved repo, so the repo is fetched only when get() runs.
   */
  private final Provider<TopicRepo> topicRepoProvider;

  public GetTopicByIdUseCase_Factory(Provider<TopicRepo> topicRepoProvider) {
    this.topicRepoProvider = topicRepoProvider;
  }

  @Override
  public GetTopicByIdUseCase get() {
    // Every call builds a new use case, because this factory caches nothing.
    return provideInstance(topicRepoProvider);
  }

  public static GetTopicByIdUseCase provideInstance(Provider<TopicRepo> topicRepoProvider) {
    return new GetTopicByIdUseCase(topicRepoProvider.get());
  }

  public static GetTopicByIdUseCase_Factory create(Provider<TopicRepo> topicRepoProvider) {
    return new GetTopicByIdUseCase_Factory(topicRepoProvider);
  }

  public static GetTopicByIdUseCase newGetTopicByIdUseCase(TopicRepo topicRepo) {
    return new GetTopicByIdUseCase(topicRepo);
  }
}
