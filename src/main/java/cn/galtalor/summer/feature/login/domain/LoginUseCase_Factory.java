/*
 * Supplies LoginUseCase to Dagger from a Provider of AuthRepo. The factory holds only the
 * provider; get() and provideInstance resolve AuthRepo at call time and construct a new
 * LoginUseCase each time. newLoginUseCase does the same from an AuthRepo already in hand.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthRepo> authRepoProvider;

  public LoginUseCase_Factory(Provider<AuthRepo> authRepoProvider) {
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideInstance(authRepoProvider);
  }

  public static LoginUseCase provideInstance(Provider<AuthRepo> authRepoProvider) {
    return new LoginUseCase(authRepoProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthRepo> authRepoProvider) {
    return new LoginUseCase_Factory(authRepoProvider);
  }

  public static LoginUseCase newLoginUseCase(AuthRepo authRepo) {
    return new LoginUseCase(authRepo);
  }
}
