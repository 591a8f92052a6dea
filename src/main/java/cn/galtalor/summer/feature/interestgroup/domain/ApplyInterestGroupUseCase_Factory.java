/*
 * Builds ApplyInterestGroupUseCase instances from a repository provider. get and provideInstance
 * ask the provider for a repo on every call, while newApplyInterestGroupUseCase takes a repo that
 * the caller already holds.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyInterestGroupUseCase_Factory implements Factory<ApplyInterestGroupUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public ApplyInterestGroupUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public ApplyInterestGroupUseCase get() {  
    // Each call makes a new use case, and this factory caches nothing between calls.
    return provideInstance(repoProvider);
  }

  public static ApplyInterestGroupUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // Whether instances share one repo depends on the provider that was given to create.
    return new ApplyInterestGroupUseCase(repoProvider.get());
  }

  public static ApplyInterestGroupUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new ApplyInterestGroupUseCase_Factory(repoProvider);
  }

  public static ApplyInterestGroupUseCase newApplyInterestGroupUseCase(InterestGroupRepo repo) {  
    return new ApplyInterestGroupUseCase(repo);
  }
}
