/*
 * Supplies PostInterestTopicCommentsUseCase to Dagger. It holds a Provider of InterestGroupRepo,
 * and get() goes through provideInstance, which fetches a repo from that provider and wraps it in
 * a new use case on each call.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostInterestTopicCommentsUseCase_Factory implements Factory<PostInterestTopicCommentsUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public PostInterestTopicCommentsUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostInterestTopicCommentsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostInterestTopicCommentsUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostInterestTopicCommentsUseCase(repoProvider.get());
  }

  /**
   * Makes a new factory around the given provider on each call.
   */
  public static PostInterestTopicCommentsUseCase_Factory create(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostInterestTopicCommentsUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a repo the caller already has.
   */
  public static PostInterestTopicCommentsUseCase newPostInterestTopicCommentsUseCase(
      InterestGroupRepo repo) {
    return new PostInterestTopicCommentsUseCase(repo);
  }
}
