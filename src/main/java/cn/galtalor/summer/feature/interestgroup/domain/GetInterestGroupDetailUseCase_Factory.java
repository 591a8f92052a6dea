/*
 * Makes GetInterestGroupDetailUseCase objects from a Provider of InterestGroupRepo. get and
 * provideInstance resolve a repo from the provider on every call. newGetInterestGroupDetailUseCase
 * accepts a repo the caller already has.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInterestGroupDetailUseCase_Factory implements Factory<GetInterestGroupDetailUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetInterestGroupDetailUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInterestGroupDetailUseCase get() {  
    // A new use case comes back per call, with no caching.
    return provideInstance(repoProvider);
  }

  public static GetInterestGroupDetailUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // The repo for this instance is whatever the provider returns right now.
    return new GetInterestGroupDetailUseCase(repoProvider.get());
  }

  public static GetInterestGroupDetailUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new GetInterestGroupDetailUseCase_Factory(repoProvider);
  }

  public static GetInterestGroupDetailUseCase newGetInterestGroupDetailUseCase(InterestGroupRepo repo) {  
    return new GetInterestGroupDetailUseCase(repo);
  }
}
