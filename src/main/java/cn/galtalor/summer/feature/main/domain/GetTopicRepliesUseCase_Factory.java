/*
 * Supplies GetTopicRepliesUseCase to Dagger from a Provider<TopicRepo>. get() and
 * provideInstance() resolve the provider each time they build a use case.
 * newGetTopicRepliesUseCase() builds one directly from a given repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.TopicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopicRepliesUseCase_Factory implements Factory<GetTopicRepliesUseCase> {
  private final Provider<TopicRepo> repoProvider;

  public GetTopicRepliesUseCase_Factory(Provider<TopicRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTopicRepliesUseCase get() {
    // No instance is cached, so two get() calls return two distinct use cases.
    return provideInstance(repoProvider);
  }

  public static GetTopicRepliesUseCase provideInstance(Provider<TopicRepo> repoProvider) {
    return new GetTopicRepliesUseCase(repoProvider.get());
  }

  public static GetTopicRepliesUseCase_Factory create(Provider<TopicRepo> repoProvider) {
    return new GetTopicRepliesUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider, for callers that already hold a TopicRepo.
   */
  public static GetTopicRepliesUseCase newGetTopicRepliesUseCase(TopicRepo repo) {
    return new GetTopicRepliesUseCase(repo);
  }
}
