/*
 * Dagger factory for ResetVisitorCountsUseCase, whose provider yields a UserRepo rather than a
 * CommonRepo. get() delegates to provideInstance, which fetches a repository and builds a new use
 * case on each call.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetVisitorCountsUseCase_Factory implements Factory<ResetVisitorCountsUseCase> {
  /**
   * Its type must match the constructor's parameter. If ResetVisitorCountsUseCase switched
   * repositories, this provider type would have to change with it.
   */
  private final Provider<UserRepo> repoProvider;

  public ResetVisitorCountsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ResetVisitorCountsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static ResetVisitorCountsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new ResetVisitorCountsUseCase(repoProvider.get());
  }

  public static ResetVisitorCountsUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new ResetVisitorCountsUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case directly from a given UserRepo.
   */
  public static ResetVisitorCountsUseCase newResetVisitorCountsUseCase(UserRepo repo) {
    return new ResetVisitorCountsUseCase(repo);
  }
}
