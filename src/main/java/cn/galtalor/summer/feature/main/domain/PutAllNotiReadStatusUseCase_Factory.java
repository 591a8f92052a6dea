/*
 * Produces PutAllNotiReadStatusUseCase objects for injection from a stored UserRepo provider;
 * get() and provideInstance() resolve the repository on each call, and create() builds a factory
 * around a supplied provider.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutAllNotiReadStatusUseCase_Factory implements Factory<PutAllNotiReadStatusUseCase> {
  /**
   * Final and assigned once in the constructor.
   */
  private final Provider<UserRepo> userRepoProvider;

  public PutAllNotiReadStatusUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PutAllNotiReadStatusUseCase get() {
    // No instance is cached between calls.
    return provideInstance(userRepoProvider);
  }

  public static PutAllNotiReadStatusUseCase provideInstance(
      Provider<UserRepo> userRepoProvider) {
    return new PutAllNotiReadStatusUseCase(userRepoProvider.get());
  }

  public static PutAllNotiReadStatusUseCase_Factory create(
      Provider<UserRepo> userRepoProvider) {
    return new PutAllNotiReadStatusUseCase_Factory(userRepoProvider);
  }

  public static PutAllNotiReadStatusUseCase newPutAllNotiReadStatusUseCase(UserRepo userRepo) {
    // Direct construction from an existing repository, bypassing the provider.
    return new PutAllNotiReadStatusUseCase(userRepo);
  }
}
