/*
 * Hands out GetAllInterestTopicsByGroupUseCase objects backed by a Provider of InterestGroupRepo.
 * get and provideInstance fetch a repo from the provider each time they run. The static
 * newGetAllInterestTopicsByGroupUseCase builds from a repo the caller passes in.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllInterestTopicsByGroupUseCase_Factory implements Factory<GetAllInterestTopicsByGroupUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetAllInterestTopicsByGroupUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllInterestTopicsByGroupUseCase get() {  
    // Returns a new use case on every call rather than reusing one.
    return provideInstance(repoProvider);
  }

  public static GetAllInterestTopicsByGroupUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // The repo comes from the provider at this point, so instances share a repo only if the
    // provider returns the same one.
    return new GetAllInterestTopicsByGroupUseCase(repoProvider.get());
  }

  public static GetAllInterestTopicsByGroupUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new GetAllInterestTopicsByGroupUseCase_Factory(repoProvider);
  }

  public static GetAllInterestTopicsByGroupUseCase newGetAllInterestTopicsByGroupUseCase(InterestGroupRepo repo) {  
    return new GetAllInterestTopicsByGroupUseCase(repo);
  }
}
