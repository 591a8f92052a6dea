/*
 * Supplies UploadInfoUseCase instances for injection, either from a UserRepo Provider or directly
 * from a given UserRepo through newUploadInfoUseCase.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadInfoUseCase_Factory implements Factory<UploadInfoUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public UploadInfoUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UploadInfoUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Asks the provider for a repository on every call, so each instance gets whatever the provider
   * returns at that moment.
   */
  public static UploadInfoUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new UploadInfoUseCase(userRepoProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static UploadInfoUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new UploadInfoUseCase_Factory(userRepoProvider);
  }

  public static UploadInfoUseCase newUploadInfoUseCase(UserRepo userRepo) {
    return new UploadInfoUseCase(userRepo);
  }
}
