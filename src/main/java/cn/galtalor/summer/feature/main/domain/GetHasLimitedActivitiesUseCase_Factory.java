/*
 * Produces GetHasLimitedActivitiesUseCase instances for Dagger. get() forwards to provideInstance,
 * which pulls one UsersRepo from the stored provider on each call and builds a new use case around
 * it. create wraps a provider in a factory, and newGetHasLimitedActivitiesUseCase builds the use
 * case directly from a repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHasLimitedActivitiesUseCase_Factory implements Factory<GetHasLimitedActivitiesUseCase> {
  /**
   * The factory keeps no repository of its own and asks this provider again for every use case
   * built.
   */
  private final Provider<UsersRepo> repoProvider;

  public GetHasLimitedActivitiesUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetHasLimitedActivitiesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetHasLimitedActivitiesUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    return new GetHasLimitedActivitiesUseCase(repoProvider.get());
  }

  public static GetHasLimitedActivitiesUseCase_Factory create(Provider<UsersRepo> repoProvider) {
    return new GetHasLimitedActivitiesUseCase_Factory(repoProvider);
  }

  public static GetHasLimitedActivitiesUseCase newGetHasLimitedActivitiesUseCase(UsersRepo repo) {
    return new GetHasLimitedActivitiesUseCase(repo);
  }
}
