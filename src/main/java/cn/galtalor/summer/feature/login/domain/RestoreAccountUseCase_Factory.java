/*
 * Supplies RestoreAccountUseCase instances to the injector, pulling an AuthRepo from the stored
 * Provider each time one is built.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreAccountUseCase_Factory implements Factory<RestoreAccountUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public RestoreAccountUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public RestoreAccountUseCase get() {
    return provideInstance(authRepoProvider);
  }

  public static RestoreAccountUseCase provideInstance(Provider<AuthRepo> authRepoProvider) {
    return new RestoreAccountUseCase(authRepoProvider.get());
  }

  /**
   * Only stores the provider, so no AuthRepo is requested until get is called.
   */
  public static RestoreAccountUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new RestoreAccountUseCase_Factory(authRepoProvider);
  }

  /**
   * Skips the provider entirely, for callers that already have an AuthRepo in hand.
   */
  public static RestoreAccountUseCase newRestoreAccountUseCase(AuthRepo authRepo) {
    return new RestoreAccountUseCase(authRepo);
  }
}
