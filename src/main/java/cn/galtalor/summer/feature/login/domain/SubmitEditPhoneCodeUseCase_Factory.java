/*
 * Supplies SubmitEditPhoneCodeUseCase instances for injection, built either from an AuthRepo
 * Provider on each get or from a given AuthRepo through the static helper.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitEditPhoneCodeUseCase_Factory implements Factory<SubmitEditPhoneCodeUseCase> {
  /**
   * Kept for the factory's lifetime and queried again on every get.
   */
  private final Provider<AuthRepo> authRepoProvider;

  public SubmitEditPhoneCodeUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public SubmitEditPhoneCodeUseCase get() {
    return provideInstance(authRepoProvider);
  }

  public static SubmitEditPhoneCodeUseCase provideInstance(Provider<AuthRepo> authRepoProvider) {
    return new SubmitEditPhoneCodeUseCase(authRepoProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so building the factory does not yet require an
   * AuthRepo.
   */
  public static SubmitEditPhoneCodeUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new SubmitEditPhoneCodeUseCase_Factory(authRepoProvider);
  }

  public static SubmitEditPhoneCodeUseCase newSubmitEditPhoneCodeUseCase(AuthRepo authRepo) {
    return new SubmitEditPhoneCodeUseCase(authRepo);
  }
}
