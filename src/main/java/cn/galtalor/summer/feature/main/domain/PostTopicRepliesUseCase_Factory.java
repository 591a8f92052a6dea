/*
 * Provides PostTopicRepliesUseCase instances for injection. It keeps a TopicRepo provider and, on
 * each get(), calls provideInstance(), which pulls a repository from that provider and wraps it in
 * a new use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.TopicRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostTopicRepliesUseCase_Factory implements Factory<PostTopicRepliesUseCase> {
  /**
   * Resolved lazily, only when an instance is built.
   */
  private final Provider<TopicRepo> topicRepoProvider;

  public PostTopicRepliesUseCase_Factory(Provider<TopicRepo> topicRepoProvider) {
    this.topicRepoProvider = topicRepoProvider;
  }

  @Override
  public PostTopicRepliesUseCase get() {
    return provideInstance(topicRepoProvider);
  }

  public static PostTopicRepliesUseCase provideInstance(Provider<TopicRepo> topicRepoProvider) {
    return new PostTopicRepliesUseCase(topicRepoProvider.get());
  }

  public static PostTopicRepliesUseCase_Factory create(Provider<TopicRepo> topicRepoProvider) {
    return new PostTopicRepliesUseCase_Factory(topicRepoProvider);
  }

  /**
   * Bypasses the provider for callers holding a concrete TopicRepo.
   */
  public static PostTopicRepliesUseCase newPostTopicRepliesUseCase(TopicRepo topicRepo) {
    return new PostTopicRepliesUseCase(topicRepo);
  }
}
