/*
 * Creates GetUserWallQuestionUseCase objects for Dagger from a Provider of UsersRepo. get() calls
 * provideInstance, which takes a repo from the provider and constructs a new use case, so no
 * instance is cached here.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserWallQuestionUseCase_Factory implements Factory<GetUserWallQuestionUseCase> {
  private final Provider<UsersRepo> userRepoProvider;

  public GetUserWallQuestionUseCase_Factory(Provider<UsersRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetUserWallQuestionUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetUserWallQuestionUseCase provideInstance(Provider<UsersRepo> userRepoProvider) {
    return new GetUserWallQuestionUseCase(userRepoProvider.get());
  }

  /**
   * Stores the provider only; the repo is resolved lazily on each get().
   */
  public static GetUserWallQuestionUseCase_Factory create(Provider<UsersRepo> userRepoProvider) {
    return new GetUserWallQuestionUseCase_Factory(userRepoProvider);
  }

  /**
   * Bypasses the provider when a UsersRepo is already at hand.
   */
  public static GetUserWallQuestionUseCase newGetUserWallQuestionUseCase(UsersRepo userRepo) {
    return new GetUserWallQuestionUseCase(userRepo);
  }
}
