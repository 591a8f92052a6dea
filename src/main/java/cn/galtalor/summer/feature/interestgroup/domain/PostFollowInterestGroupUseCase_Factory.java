/*
 * Supplies PostFollowInterestGroupUseCase to Dagger from a Provider of InterestGroupRepo. get()
 * delegates to provideInstance, which draws a repo from the provider and builds a new use case on
 * every call. Whether the repo is shared depends on the provider passed to create.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostFollowInterestGroupUseCase_Factory implements Factory<PostFollowInterestGroupUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public PostFollowInterestGroupUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostFollowInterestGroupUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostFollowInterestGroupUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostFollowInterestGroupUseCase(repoProvider.get());
  }

  public static PostFollowInterestGroupUseCase_Factory create(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostFollowInterestGroupUseCase_Factory(repoProvider);
  }

  /**
   * Builds from an existing repo, with no provider involved.
   */
  public static PostFollowInterestGroupUseCase newPostFollowInterestGroupUseCase(
      InterestGroupRepo repo) {
    return new PostFollowInterestGroupUseCase(repo);
  }
}
