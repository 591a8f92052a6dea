/*
 * Supplies ValidatePhoneCodeUseCase instances for injection, drawing an AuthRepo from the stored
 * Provider whenever one is built.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatePhoneCodeUseCase_Factory implements Factory<ValidatePhoneCodeUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public ValidatePhoneCodeUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  /**
   * Every call goes through provideInstance and so builds a new use case rather than returning a
   * cached one.
   */
  @Override
  public ValidatePhoneCodeUseCase get() {
    return provideInstance(authRepoProvider);
  }

  public static ValidatePhoneCodeUseCase provideInstance(Provider<AuthRepo> authRepoProvider) {
    return new ValidatePhoneCodeUseCase(authRepoProvider.get());
  }

  /**
   * Only wraps the provider; resolving it is deferred to get.
   */
  public static ValidatePhoneCodeUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new ValidatePhoneCodeUseCase_Factory(authRepoProvider);
  }

  public static ValidatePhoneCodeUseCase newValidatePhoneCodeUseCase(AuthRepo authRepo) {
    return new ValidatePhoneCodeUseCase(authRepo);
  }
}
