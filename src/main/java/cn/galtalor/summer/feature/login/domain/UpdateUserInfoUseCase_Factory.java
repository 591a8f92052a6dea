/*
 * Supplies UpdateUserInfoUseCase instances for injection, drawing a UserRepo from the stored
 * Provider each time one is built.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserInfoUseCase_Factory implements Factory<UpdateUserInfoUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public UpdateUserInfoUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  /**
   * Routes through provideInstance, so each call builds a new use case instead of reusing an
   * earlier one.
   */
  @Override
  public UpdateUserInfoUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static UpdateUserInfoUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new UpdateUserInfoUseCase(userRepoProvider.get());
  }

  public static UpdateUserInfoUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new UpdateUserInfoUseCase_Factory(userRepoProvider);
  }

  /**
   * Builds directly from a UserRepo already in hand, with no provider involved.
   */
  public static UpdateUserInfoUseCase newUpdateUserInfoUseCase(UserRepo userRepo) {
    return new UpdateUserInfoUseCase(userRepo);
  }
}
