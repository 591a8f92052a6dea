/*
 * Dagger factory for GetMyFavActivitiesUseCase backed by a Provider of UserRepo. Every get() call
 * routes through provideInstance, which fetches a repository from the provider at that moment and
 * wraps it in a new use case, so two get() calls give two distinct objects.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyFavActivitiesUseCase_Factory implements Factory<GetMyFavActivitiesUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetMyFavActivitiesUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyFavActivitiesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetMyFavActivitiesUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetMyFavActivitiesUseCase(repoProvider.get());
  }

  public static GetMyFavActivitiesUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetMyFavActivitiesUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider and builds the use case around the repository passed in.
   */
  public static GetMyFavActivitiesUseCase newGetMyFavActivitiesUseCase(UserRepo repo) {
    return new GetMyFavActivitiesUseCase(repo);
  }
}
