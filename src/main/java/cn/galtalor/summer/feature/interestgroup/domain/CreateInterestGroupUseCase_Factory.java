/*
 * Makes CreateInterestGroupUseCase objects for the injector from a Provider of InterestGroupRepo.
 * Both get and provideInstance pull a repo from the provider at call time, and the static
 * newCreateInterestGroupUseCase bypasses the provider.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateInterestGroupUseCase_Factory implements Factory<CreateInterestGroupUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public CreateInterestGroupUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateInterestGroupUseCase get() {  
    // Returns a fresh instance each time rather than a stored one.
    return provideInstance(repoProvider);
  }

  public static CreateInterestGroupUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // The repo is fetched here, at creation, and not when the factory is built.
    return new CreateInterestGroupUseCase(repoProvider.get());
  }

  public static CreateInterestGroupUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new CreateInterestGroupUseCase_Factory(repoProvider);
  }

  public static CreateInterestGroupUseCase newCreateInterestGroupUseCase(InterestGroupRepo repo) {  
    return new CreateInterestGroupUseCase(repo);
  }
}
