/*
 * Supplies GetShakeUserUseCase objects from a Provider of UserRepo, either through create and get
 * or directly through newGetShakeUserUseCase.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShakeUserUseCase_Factory implements Factory<GetShakeUserUseCase> {
  /**
   * Final and set once, so this factory always reads the same provider.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetShakeUserUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetShakeUserUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Pulls one UserRepo from the provider and passes it to the injectable constructor; nothing is
   * kept between calls.
   */
  public static GetShakeUserUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetShakeUserUseCase(userRepoProvider.get());
  }

  public static GetShakeUserUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetShakeUserUseCase_Factory(userRepoProvider);
  }

  public static GetShakeUserUseCase newGetShakeUserUseCase(UserRepo userRepo) {
    return new GetShakeUserUseCase(userRepo);
  }
}
