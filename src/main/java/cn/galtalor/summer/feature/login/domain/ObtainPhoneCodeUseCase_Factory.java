/*
 * Creates ObtainPhoneCodeUseCase instances from a stored Provider of AuthRepo. The provider is
 * read only inside provideInstance, which get() calls, so the repository is resolved per request
 * and a new use case is built each time. create wraps a provider in a factory, and
 * newObtainPhoneCodeUseCase skips the provider.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObtainPhoneCodeUseCase_Factory implements Factory<ObtainPhoneCodeUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public ObtainPhoneCodeUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public ObtainPhoneCodeUseCase get() {
    return provideInstance(authRepoProvider);
  }

  public static ObtainPhoneCodeUseCase provideInstance(Provider<AuthRepo> authRepoProvider) {
    return new ObtainPhoneCodeUseCase(authRepoProvider.get());
  }

  public static ObtainPhoneCodeUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new ObtainPhoneCodeUseCase_Factory(authRepoProvider);
  }

  public static ObtainPhoneCodeUseCase newObtainPhoneCodeUseCase(AuthRepo authRepo) {
    return new ObtainPhoneCodeUseCase(authRepo);
  }
}
