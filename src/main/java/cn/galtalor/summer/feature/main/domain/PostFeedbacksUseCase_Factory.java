/*
 * Dagger factory for PostFeedbacksUseCase: it keeps a FeedbackRepo provider, and each get() runs
 * provideInstance, which resolves that provider and constructs a fresh use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FeedbackRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFeedbacksUseCase_Factory implements Factory<PostFeedbacksUseCase> {
  private final Provider<FeedbackRepo> feedbackRepoProvider;

  public PostFeedbacksUseCase_Factory(Provider<FeedbackRepo> feedbackRepoProvider) {
    // The provider is kept unresolved until get() runs.
    this.feedbackRepoProvider = feedbackRepoProvider;
  }

  @Override
  public PostFeedbacksUseCase get() {
    return provideInstance(feedbackRepoProvider);
  }

  public static PostFeedbacksUseCase provideInstance(
      Provider<FeedbackRepo> feedbackRepoProvider) {
    return new PostFeedbacksUseCase(feedbackRepoProvider.get());
  }

  public static PostFeedbacksUseCase_Factory create(
      Provider<FeedbackRepo> feedbackRepoProvider) {
    return new PostFeedbacksUseCase_Factory(feedbackRepoProvider);
  }

  /**
   * Constructs the use case directly from a FeedbackRepo, for callers that have no provider.
   */
  public static PostFeedbacksUseCase newPostFeedbacksUseCase(FeedbackRepo feedbackRepo) {
    return new PostFeedbacksUseCase(feedbackRepo);
  }
}
