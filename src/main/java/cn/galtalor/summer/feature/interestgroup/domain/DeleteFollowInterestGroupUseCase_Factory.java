/*
 * Creates DeleteFollowInterestGroupUseCase objects from a Provider of InterestGroupRepo. get and
 * provideInstance resolve the repo from the provider on every call, while
 * newDeleteFollowInterestGroupUseCase accepts a ready repo and skips the provider.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFollowInterestGroupUseCase_Factory implements Factory<DeleteFollowInterestGroupUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public DeleteFollowInterestGroupUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteFollowInterestGroupUseCase get() {  
    // A new use case comes back each time, since the factory keeps no instance.
    return provideInstance(repoProvider);
  }

  public static DeleteFollowInterestGroupUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // The provider is asked for the repo at this moment, so the repo comes from whatever the
    // provider supplies at each call.
    return new DeleteFollowInterestGroupUseCase(repoProvider.get());
  }

  public static DeleteFollowInterestGroupUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new DeleteFollowInterestGroupUseCase_Factory(repoProvider);
  }

  public static DeleteFollowInterestGroupUseCase newDeleteFollowInterestGroupUseCase(InterestGroupRepo repo) {  
    return new DeleteFollowInterestGroupUseCase(repo);
  }
}
