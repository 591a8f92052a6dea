/*
 * Builds PutLogoffUseCase objects for dependency injection, either from a UserRepo Provider that
 * is queried on each build or from a repository the caller already holds.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutLogoffUseCase_Factory implements Factory<PutLogoffUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PutLogoffUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PutLogoffUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Calls userRepoProvider.get() once per build, so each result wraps whatever repository the
   * provider hands out at that moment.
   */
  public static PutLogoffUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PutLogoffUseCase(userRepoProvider.get());
  }

  public static PutLogoffUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PutLogoffUseCase_Factory(userRepoProvider);
  }

  public static PutLogoffUseCase newPutLogoffUseCase(UserRepo userRepo) {
    return new PutLogoffUseCase(userRepo);
  }
}
