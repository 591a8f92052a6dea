/*
 * Dagger factory for PostInterestTopicVotesUseCase; get delegates to provideInstance, create wraps
 * a provider, and newPostInterestTopicVotesUseCase takes a repository directly.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostInterestTopicVotesUseCase_Factory implements Factory<PostInterestTopicVotesUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public PostInterestTopicVotesUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Returns a fresh use case on each call rather than caching one.
   */
  @Override
  public PostInterestTopicVotesUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Resolves the repository from the provider at call time and passes it to the only constructor.
   */
  public static PostInterestTopicVotesUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostInterestTopicVotesUseCase(repoProvider.get());
  }

  public static PostInterestTopicVotesUseCase_Factory create(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostInterestTopicVotesUseCase_Factory(repoProvider);
  }

  public static PostInterestTopicVotesUseCase newPostInterestTopicVotesUseCase(
      InterestGroupRepo repo) {
    return new PostInterestTopicVotesUseCase(repo);
  }
}
