/*
 * Produces GetAllInterestGroupUseCase objects for the injector from a repository provider. get
 * goes through provideInstance, which reads the provider on every call.
 * newGetAllInterestGroupUseCase takes a repo directly instead.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllInterestGroupUseCase_Factory implements Factory<GetAllInterestGroupUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetAllInterestGroupUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllInterestGroupUseCase get() {  
    // Each call yields a separate use case, and nothing is cached here.
    return provideInstance(repoProvider);
  }

  public static GetAllInterestGroupUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // The repo used depends on what the provider returns at this call.
    return new GetAllInterestGroupUseCase(repoProvider.get());
  }

  public static GetAllInterestGroupUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new GetAllInterestGroupUseCase_Factory(repoProvider);
  }

  public static GetAllInterestGroupUseCase newGetAllInterestGroupUseCase(InterestGroupRepo repo) {  
    return new GetAllInterestGroupUseCase(repo);
  }
}
