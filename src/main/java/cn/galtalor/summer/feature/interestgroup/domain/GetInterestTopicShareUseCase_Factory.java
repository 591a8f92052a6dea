/*
 * Supplies GetInterestTopicShareUseCase to Dagger from a Provider of InterestGroupRepo. get()
 * routes through provideInstance, which fetches a repo from the provider and builds a new use case
 * on each call. newGetInterestTopicShareUseCase does the same from a repo passed in directly.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInterestTopicShareUseCase_Factory implements Factory<GetInterestTopicShareUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetInterestTopicShareUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInterestTopicShareUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetInterestTopicShareUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    return new GetInterestTopicShareUseCase(repoProvider.get());
  }

  /**
   * A new factory is made per call, and it holds only the given provider.
   */
  public static GetInterestTopicShareUseCase_Factory create(
      Provider<InterestGroupRepo> repoProvider) {
    return new GetInterestTopicShareUseCase_Factory(repoProvider);
  }

  public static GetInterestTopicShareUseCase newGetInterestTopicShareUseCase(
      InterestGroupRepo repo) {
    return new GetInterestTopicShareUseCase(repo);
  }
}
