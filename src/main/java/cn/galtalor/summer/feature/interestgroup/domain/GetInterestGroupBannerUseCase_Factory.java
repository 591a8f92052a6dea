/*
 * Creates GetInterestGroupBannerUseCase objects for the injector from a Provider of
 * InterestGroupRepo. get delegates to provideInstance, which resolves the repo per call.
 * newGetInterestGroupBannerUseCase takes a repo directly.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInterestGroupBannerUseCase_Factory implements Factory<GetInterestGroupBannerUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetInterestGroupBannerUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInterestGroupBannerUseCase get() {  
    // Every call builds a new use case, since none is kept.
    return provideInstance(repoProvider);
  }

  public static GetInterestGroupBannerUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // The repo is pulled from the provider here, so whether instances share it depends on the
    // provider.
    return new GetInterestGroupBannerUseCase(repoProvider.get());
  }

  public static GetInterestGroupBannerUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new GetInterestGroupBannerUseCase_Factory(repoProvider);
  }

  public static GetInterestGroupBannerUseCase newGetInterestGroupBannerUseCase(InterestGroupRepo repo) {  
    return new GetInterestGroupBannerUseCase(repo);
  }
}
