/*
 * Supplies GetInterestTopicCommentsUseCase to Dagger. The factory holds a Provider of
 * InterestGroupRepo, and get() delegates to provideInstance, which draws a repo from that provider
 * and wraps it in a new use case on every call.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInterestTopicCommentsUseCase_Factory implements Factory<GetInterestTopicCommentsUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetInterestTopicCommentsUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInterestTopicCommentsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetInterestTopicCommentsUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    return new GetInterestTopicCommentsUseCase(repoProvider.get());
  }

  /**
   * Wraps the given provider in a new factory each time, so two factories may still share repos if
   * their provider does.
   */
  public static GetInterestTopicCommentsUseCase_Factory create(
      Provider<InterestGroupRepo> repoProvider) {
    return new GetInterestTopicCommentsUseCase_Factory(repoProvider);
  }

  /**
   * Builds from a ready repo, without a provider.
   */
  public static GetInterestTopicCommentsUseCase newGetInterestTopicCommentsUseCase(
      InterestGroupRepo repo) {
    return new GetInterestTopicCommentsUseCase(repo);
  }
}
