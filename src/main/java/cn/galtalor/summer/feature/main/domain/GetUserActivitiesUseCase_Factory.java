/*
 * Supplies GetUserActivitiesUseCase to Dagger from a Provider<UsersRepo>. create() builds the
 * factory, get() delegates to provideInstance(), and newGetUserActivitiesUseCase() constructs
 * directly from a given repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserActivitiesUseCase_Factory implements Factory<GetUserActivitiesUseCase> {
  /**
   * The provider stays unresolved until get() runs, so the repo is fetched lazily.
   */
  private final Provider<UsersRepo> usersRepoProvider;

  public GetUserActivitiesUseCase_Factory(Provider<UsersRepo> usersRepoProvider) {
    this.usersRepoProvider = usersRepoProvider;
  }

  @Override
  public GetUserActivitiesUseCase get() {
    return provideInstance(usersRepoProvider);
  }

  public static GetUserActivitiesUseCase provideInstance(Provider<UsersRepo> usersRepoProvider) {
    // Resolves the provider once per use case. Whether instances share a UsersRepo is decided by
    // the provider's scope.
    return new GetUserActivitiesUseCase(usersRepoProvider.get());
  }

  public static GetUserActivitiesUseCase_Factory create(Provider<UsersRepo> usersRepoProvider) {
    return new GetUserActivitiesUseCase_Factory(usersRepoProvider);
  }

  public static GetUserActivitiesUseCase newGetUserActivitiesUseCase(UsersRepo usersRepo) {
    return new GetUserActivitiesUseCase(usersRepo);
  }
}
