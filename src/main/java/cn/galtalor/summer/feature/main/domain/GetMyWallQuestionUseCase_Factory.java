/*
 * Creates GetMyWallQuestionUseCase objects for Dagger from a UserRepo provider. No instance is
 * cached: every get() reaches provideInstance, which calls the provider and constructs a new
 * object. Any scoping therefore depends on the provider passed to create or to the constructor.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyWallQuestionUseCase_Factory implements Factory<GetMyWallQuestionUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetMyWallQuestionUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetMyWallQuestionUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetMyWallQuestionUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetMyWallQuestionUseCase(userRepoProvider.get());
  }

  public static GetMyWallQuestionUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetMyWallQuestionUseCase_Factory(userRepoProvider);
  }

  /**
   * Skips the provider for callers that already hold a UserRepo.
   */
  public static GetMyWallQuestionUseCase newGetMyWallQuestionUseCase(UserRepo userRepo) {
    return new GetMyWallQuestionUseCase(userRepo);
  }
}
