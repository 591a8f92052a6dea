/*
 * Supplies UpdateQuizReadStatusUseCase instances through Dagger's Factory interface. create
 * captures a UserRepo provider. get fetches a repository from it on every call and wraps it in a
 * new use case. newUpdateQuizReadStatusUseCase takes an existing repository and bypasses
 * providers.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateQuizReadStatusUseCase_Factory implements Factory<UpdateQuizReadStatusUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public UpdateQuizReadStatusUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UpdateQuizReadStatusUseCase get() {
    // Always returns a newly constructed use case. The repository inside is whatever
    // userRepoProvider.get() returns for this call.
    return provideInstance(userRepoProvider);
  }

  public static UpdateQuizReadStatusUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new UpdateQuizReadStatusUseCase(userRepoProvider.get());
  }

  public static UpdateQuizReadStatusUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new UpdateQuizReadStatusUseCase_Factory(userRepoProvider);
  }

  public static UpdateQuizReadStatusUseCase newUpdateQuizReadStatusUseCase(UserRepo userRepo) {
    return new UpdateQuizReadStatusUseCase(userRepo);
  }
}
