/*
 * Builds GetInterestGroupMembersUseCase objects from a repository provider. get goes through
 * provideInstance, which asks the provider for a repo every time.
 * newGetInterestGroupMembersUseCase takes a repo directly and skips the provider.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInterestGroupMembersUseCase_Factory implements Factory<GetInterestGroupMembersUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetInterestGroupMembersUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInterestGroupMembersUseCase get() {  
    // Each call yields a separate use case, and nothing is reused.
    return provideInstance(repoProvider);
  }

  public static GetInterestGroupMembersUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // The provider is read here, so the repo is shared between instances only if the provider
    // hands back the same one.
    return new GetInterestGroupMembersUseCase(repoProvider.get());
  }

  public static GetInterestGroupMembersUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new GetInterestGroupMembersUseCase_Factory(repoProvider);
  }

  public static GetInterestGroupMembersUseCase newGetInterestGroupMembersUseCase(InterestGroupRepo repo) {  
    return new GetInterestGroupMembersUseCase(repo);
  }
}
