/*
 * Dagger Factory for EditPhoneCodeUseCase. Every get() draws one AuthRepo from the provider and
 * constructs a new use case, so the factory itself never reuses an instance.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPhoneCodeUseCase_Factory implements Factory<EditPhoneCodeUseCase> {
  /**
   * Consulted lazily on each build, not when the factory is created.
   */
  private final Provider<AuthRepo> authRepoProvider;

  public EditPhoneCodeUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public EditPhoneCodeUseCase get() {
    return provideInstance(authRepoProvider);
  }

  /**
   * Common build path for get(); exactly one authRepoProvider.get() per call. Whether use cases
   * share an AuthRepo depends on the provider.
   */
  public static EditPhoneCodeUseCase provideInstance(Provider<AuthRepo> authRepoProvider) {
    return new EditPhoneCodeUseCase(authRepoProvider.get());
  }

  /**
   * Wraps the provider; nothing is resolved until get().
   */
  public static EditPhoneCodeUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new EditPhoneCodeUseCase_Factory(authRepoProvider);
  }

  /**
   * Builds directly from a supplied AuthRepo when no provider is wanted.
   */
  public static EditPhoneCodeUseCase newEditPhoneCodeUseCase(AuthRepo authRepo) {
    return new EditPhoneCodeUseCase(authRepo);
  }
}
