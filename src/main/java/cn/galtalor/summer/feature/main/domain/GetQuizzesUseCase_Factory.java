/*
 * Supplies GetQuizzesUseCase objects from a Provider of UserRepo, building a new one on each get.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuizzesUseCase_Factory implements Factory<GetQuizzesUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetQuizzesUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetQuizzesUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Calls the provider once per use case, so each instance holds whatever UserRepo the provider
   * returned at that moment.
   */
  public static GetQuizzesUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetQuizzesUseCase(userRepoProvider.get());
  }

  public static GetQuizzesUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetQuizzesUseCase_Factory(userRepoProvider);
  }

  /**
   * Builds straight from a UserRepo the caller already holds; no Provider is involved.
   */
  public static GetQuizzesUseCase newGetQuizzesUseCase(UserRepo userRepo) {
    return new GetQuizzesUseCase(userRepo);
  }
}
