/*
 * Supplies GetSuitorsUseCase objects from a Provider of UserRepo through create and get, or from a
 * concrete UserRepo through newGetSuitorsUseCase.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSuitorsUseCase_Factory implements Factory<GetSuitorsUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetSuitorsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  /**
   * Delegates to provideInstance, so the instance and static paths build use cases the same way.
   */
  @Override
  public GetSuitorsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetSuitorsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetSuitorsUseCase(userRepoProvider.get());
  }

  /**
   * Static counterpart to the constructor; it stores the provider without calling it.
   */
  public static GetSuitorsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetSuitorsUseCase_Factory(userRepoProvider);
  }

  public static GetSuitorsUseCase newGetSuitorsUseCase(UserRepo userRepo) {
    return new GetSuitorsUseCase(userRepo);
  }
}
