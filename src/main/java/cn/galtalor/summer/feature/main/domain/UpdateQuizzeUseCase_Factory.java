/*
 * Builds UpdateQuizzeUseCase objects for Dagger. create wraps a UserRepo provider. get obtains a
 * repository from it and constructs a new use case each time. newUpdateQuizzeUseCase constructs
 * one from a repository handed in directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateQuizzeUseCase_Factory implements Factory<UpdateQuizzeUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public UpdateQuizzeUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UpdateQuizzeUseCase get() {
    // Rebuilds the use case on every call and does not keep an instance between calls.
    return provideInstance(userRepoProvider);
  }

  public static UpdateQuizzeUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new UpdateQuizzeUseCase(userRepoProvider.get());
  }

  public static UpdateQuizzeUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new UpdateQuizzeUseCase_Factory(userRepoProvider);
  }

  public static UpdateQuizzeUseCase newUpdateQuizzeUseCase(UserRepo userRepo) {
    return new UpdateQuizzeUseCase(userRepo);
  }
}
