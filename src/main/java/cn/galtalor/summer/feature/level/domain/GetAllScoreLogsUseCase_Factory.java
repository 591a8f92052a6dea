/*
 * Lets Dagger build GetAllScoreLogsUseCase: get delegates to provideInstance, which pulls a
 * UserRepo from the provider on each call, so every get yields a new use case.
 */
package cn.galtalor.summer.feature.level.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllScoreLogsUseCase_Factory implements Factory<GetAllScoreLogsUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetAllScoreLogsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllScoreLogsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAllScoreLogsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetAllScoreLogsUseCase(repoProvider.get());
  }

  public static GetAllScoreLogsUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetAllScoreLogsUseCase_Factory(repoProvider);
  }

  /**
   * Takes an already resolved UserRepo, bypassing the provider, for callers that hold one
   * directly.
   */
  public static GetAllScoreLogsUseCase newGetAllScoreLogsUseCase(UserRepo repo) {
    return new GetAllScoreLogsUseCase(repo);
  }
}
