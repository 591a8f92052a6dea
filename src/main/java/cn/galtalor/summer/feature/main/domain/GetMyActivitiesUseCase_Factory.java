/*
 * Dagger factory for GetMyActivitiesUseCase. create() stores a Provider of UserRepo, and each
 * get() goes through provideInstance, which pulls a repository from that provider and returns a
 * freshly constructed use case, never a shared one.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyActivitiesUseCase_Factory implements Factory<GetMyActivitiesUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetMyActivitiesUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyActivitiesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetMyActivitiesUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetMyActivitiesUseCase(repoProvider.get());
  }

  public static GetMyActivitiesUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetMyActivitiesUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction path for callers that already have a UserRepo and need no provider.
   */
  public static GetMyActivitiesUseCase newGetMyActivitiesUseCase(UserRepo repo) {
    return new GetMyActivitiesUseCase(repo);
  }
}
