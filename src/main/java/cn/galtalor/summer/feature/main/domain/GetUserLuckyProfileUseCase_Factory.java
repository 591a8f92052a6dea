/*
 * Supplies GetUserLuckyProfileUseCase instances to Dagger from a Provider of UserRepo. get()
 * delegates to provideInstance, which asks the provider for a repo and passes it to the
 * constructor. Each get() therefore builds a new use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserLuckyProfileUseCase_Factory implements Factory<GetUserLuckyProfileUseCase> {
  /**
   * Kept unresolved; a repo is requested from it only when an instance is built.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetUserLuckyProfileUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetUserLuckyProfileUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetUserLuckyProfileUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetUserLuckyProfileUseCase(userRepoProvider.get());
  }

  /**
   * Wraps the provider without calling it, so building the factory fetches no repo.
   */
  public static GetUserLuckyProfileUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetUserLuckyProfileUseCase_Factory(userRepoProvider);
  }

  public static GetUserLuckyProfileUseCase newGetUserLuckyProfileUseCase(UserRepo userRepo) {
    return new GetUserLuckyProfileUseCase(userRepo);
  }
}
