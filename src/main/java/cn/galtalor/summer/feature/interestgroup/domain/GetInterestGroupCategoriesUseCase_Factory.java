/*
 * Supplies GetInterestGroupCategoriesUseCase objects from a repository provider. Both get and
 * provideInstance call the provider on each use. The static newGetInterestGroupCategoriesUseCase
 * builds one from a repo the caller supplies.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInterestGroupCategoriesUseCase_Factory implements Factory<GetInterestGroupCategoriesUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public GetInterestGroupCategoriesUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetInterestGroupCategoriesUseCase get() {  
    // Returns a new use case each time, and this factory keeps no reference to it.
    return provideInstance(repoProvider);
  }

  public static GetInterestGroupCategoriesUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // The provider is consulted here on each creation, so the repo that is used follows whatever
    // the provider gives.
    return new GetInterestGroupCategoriesUseCase(repoProvider.get());
  }

  public static GetInterestGroupCategoriesUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new GetInterestGroupCategoriesUseCase_Factory(repoProvider);
  }

  public static GetInterestGroupCategoriesUseCase newGetInterestGroupCategoriesUseCase(InterestGroupRepo repo) {  
    return new GetInterestGroupCategoriesUseCase(repo);
  }
}
