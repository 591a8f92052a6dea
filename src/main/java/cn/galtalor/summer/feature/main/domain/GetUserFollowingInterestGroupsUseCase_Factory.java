/*
 * Lets Dagger build GetUserFollowingInterestGroupsUseCase from a Provider<UsersRepo>. get() calls
 * provideInstance(), which resolves the provider per build. create() wraps a provider, and
 * newGetUserFollowingInterestGroupsUseCase() takes a UsersRepo directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserFollowingInterestGroupsUseCase_Factory implements Factory<GetUserFollowingInterestGroupsUseCase> {
  /**
   * Held as a provider, so no UsersRepo is requested until the first get().
   */
  private final Provider<UsersRepo> repoProvider;

  public GetUserFollowingInterestGroupsUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetUserFollowingInterestGroupsUseCase get() {
    // Each call returns a distinct use case, because nothing is cached in the factory.
    return provideInstance(repoProvider);
  }

  public static GetUserFollowingInterestGroupsUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    return new GetUserFollowingInterestGroupsUseCase(repoProvider.get());
  }

  public static GetUserFollowingInterestGroupsUseCase_Factory create(Provider<UsersRepo> repoProvider) {
    return new GetUserFollowingInterestGroupsUseCase_Factory(repoProvider);
  }

  public static GetUserFollowingInterestGroupsUseCase newGetUserFollowingInterestGroupsUseCase(UsersRepo repo) {
    // Bypasses the provider for callers that already own a UsersRepo.
    return new GetUserFollowingInterestGroupsUseCase(repo);
  }
}
