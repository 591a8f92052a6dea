/*
 * Builds GetFollowingInterestTopicsUseCase objects from a repository provider. get and
 * provideInstance ask the provider for a repo on every call. newGetFollowingInterestTopicsUseCase
 * wraps a repo that the caller already holds.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFollowingInterestTopicsUseCase_Factory implements Factory<GetFollowingInterestTopicsUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetFollowingInterestTopicsUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFollowingInterestTopicsUseCase get() {  
    // Each call produces a fresh use case, and the factory stores none.
    return provideInstance(repoProvider);
  }

  public static GetFollowingInterestTopicsUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // Which repo this instance gets is decided by the provider when this line runs, not when the
    // factory was created.
    return new GetFollowingInterestTopicsUseCase(repoProvider.get());
  }

  public static GetFollowingInterestTopicsUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new GetFollowingInterestTopicsUseCase_Factory(repoProvider);
  }

  public static GetFollowingInterestTopicsUseCase newGetFollowingInterestTopicsUseCase(InterestGroupRepo repo) {  
    return new GetFollowingInterestTopicsUseCase(repo);
  }
}
