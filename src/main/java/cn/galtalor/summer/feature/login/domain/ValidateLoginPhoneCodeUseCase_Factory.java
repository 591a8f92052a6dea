/*
 * Supplies ValidateLoginPhoneCodeUseCase instances for injection, built either from an AuthRepo
 * Provider on each get or from a given AuthRepo through the static helper.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateLoginPhoneCodeUseCase_Factory implements Factory<ValidateLoginPhoneCodeUseCase> {
  /**
   * Held for the factory's lifetime; no AuthRepo is fetched until an instance is built.
   */
  private final Provider<AuthRepo> authRepoProvider;

  public ValidateLoginPhoneCodeUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public ValidateLoginPhoneCodeUseCase get() {
    return provideInstance(authRepoProvider);
  }

  public static ValidateLoginPhoneCodeUseCase provideInstance(Provider<AuthRepo> authRepoProvider) {
    return new ValidateLoginPhoneCodeUseCase(authRepoProvider.get());
  }

  public static ValidateLoginPhoneCodeUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new ValidateLoginPhoneCodeUseCase_Factory(authRepoProvider);
  }

  /**
   * Bypasses the provider, for callers that already hold an AuthRepo.
   */
  public static ValidateLoginPhoneCodeUseCase newValidateLoginPhoneCodeUseCase(AuthRepo authRepo) {
    return new ValidateLoginPhoneCodeUseCase(authRepo);
  }
}
