/*
 * Builds GetInterestGroupTopicDetailUseCase objects for Dagger from a Provider of
 * InterestGroupRepo. The factory keeps only that provider. get() goes through provideInstance,
 * which asks the provider for a repo on every call and wraps it in a new use case, so whether the
 * repos are shared depends on the provider given to create.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInterestGroupTopicDetailUseCase_Factory implements Factory<GetInterestGroupTopicDetailUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetInterestGroupTopicDetailUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInterestGroupTopicDetailUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetInterestGroupTopicDetailUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    return new GetInterestGroupTopicDetailUseCase(repoProvider.get());
  }

  public static GetInterestGroupTopicDetailUseCase_Factory create(
      Provider<InterestGroupRepo> repoProvider) {
    return new GetInterestGroupTopicDetailUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a repo the caller already holds, with no provider involved.
   */
  public static GetInterestGroupTopicDetailUseCase newGetInterestGroupTopicDetailUseCase(
      InterestGroupRepo repo) {
    return new GetInterestGroupTopicDetailUseCase(repo);
  }
}
