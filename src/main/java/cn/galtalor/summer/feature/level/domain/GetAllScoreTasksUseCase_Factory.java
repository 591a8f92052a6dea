/*
 * Gives Dagger a way to create GetAllScoreTasksUseCase: get delegates to provideInstance, which
 * asks the provider for a UserRepo each time, so each get returns a new use case.
 */
package cn.galtalor.summer.feature.level.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllScoreTasksUseCase_Factory implements Factory<GetAllScoreTasksUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetAllScoreTasksUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllScoreTasksUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAllScoreTasksUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetAllScoreTasksUseCase(repoProvider.get());
  }

  public static GetAllScoreTasksUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetAllScoreTasksUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a UserRepo the caller already holds, without going through a
   * provider.
   */
  public static GetAllScoreTasksUseCase newGetAllScoreTasksUseCase(UserRepo repo) {
    return new GetAllScoreTasksUseCase(repo);
  }
}
