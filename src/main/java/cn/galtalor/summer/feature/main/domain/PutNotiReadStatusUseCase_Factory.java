/*
 * Builds PutNotiReadStatusUseCase instances for injection, holding a UserRepo provider that is
 * queried whenever get() or provideInstance() runs, so every call wraps the repository available
 * at that moment in a new use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutNotiReadStatusUseCase_Factory implements Factory<PutNotiReadStatusUseCase> {
  /**
   * Never reassigned after construction.
   */
  private final Provider<UserRepo> userRepoProvider;

  public PutNotiReadStatusUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PutNotiReadStatusUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static PutNotiReadStatusUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PutNotiReadStatusUseCase(userRepoProvider.get());
  }

  public static PutNotiReadStatusUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PutNotiReadStatusUseCase_Factory(userRepoProvider);
  }

  public static PutNotiReadStatusUseCase newPutNotiReadStatusUseCase(UserRepo userRepo) {
    // Skips the provider when a UserRepo is already at hand.
    return new PutNotiReadStatusUseCase(userRepo);
  }
}
