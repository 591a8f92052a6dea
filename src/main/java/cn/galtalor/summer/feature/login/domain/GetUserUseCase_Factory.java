/*
 * Builds GetUserUseCase from a Provider of UserRepo for the injection graph. The provider is
 * consulted lazily in provideInstance, once per get(). A scoped provider therefore shares one
 * repository across use cases, while an unscoped one yields a new repository for each.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetUserUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetUserUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetUserUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetUserUseCase(userRepoProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetUserUseCase_Factory(userRepoProvider);
  }

  public static GetUserUseCase newGetUserUseCase(UserRepo userRepo) {
    return new GetUserUseCase(userRepo);
  }
}
