/*
 * Dagger factory that builds PostInterestTopicReportsUseCase from a provider of InterestGroupRepo;
 * get, create and the static builders all end in the same single-argument constructor.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostInterestTopicReportsUseCase_Factory implements Factory<PostInterestTopicReportsUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public PostInterestTopicReportsUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Each call constructs a new use case, with the repository being whatever the provider returns
   * at that moment.
   */
  @Override
  public PostInterestTopicReportsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostInterestTopicReportsUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostInterestTopicReportsUseCase(repoProvider.get());
  }

  public static PostInterestTopicReportsUseCase_Factory create(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostInterestTopicReportsUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a ready repository, skipping the provider.
   */
  public static PostInterestTopicReportsUseCase newPostInterestTopicReportsUseCase(
      InterestGroupRepo repo) {
    return new PostInterestTopicReportsUseCase(repo);
  }
}
