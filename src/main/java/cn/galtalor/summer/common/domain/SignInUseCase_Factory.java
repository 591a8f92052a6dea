/*
 * Supplies SignInUseCase to Dagger by fetching a CommonRepo from the stored provider each time
 * get() runs and passing it to the constructor.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInUseCase_Factory implements Factory<SignInUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public SignInUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignInUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SignInUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new SignInUseCase(repoProvider.get());
  }

  public static SignInUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new SignInUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction when the repository is already resolved.
   */
  public static SignInUseCase newSignInUseCase(CommonRepo repo) {
    return new SignInUseCase(repo);
  }
}
