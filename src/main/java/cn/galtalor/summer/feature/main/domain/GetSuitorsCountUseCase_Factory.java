/*
 * Supplies GetSuitorsCountUseCase objects from a Provider of UserRepo; the factory holds no use
 * case, so get returns a new instance built around the provider's current repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSuitorsCountUseCase_Factory implements Factory<GetSuitorsCountUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetSuitorsCountUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetSuitorsCountUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Resolves the provider and constructs immediately; if the provider throws, no use case is built
   * and the exception reaches the caller.
   */
  public static GetSuitorsCountUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetSuitorsCountUseCase(userRepoProvider.get());
  }

  public static GetSuitorsCountUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetSuitorsCountUseCase_Factory(userRepoProvider);
  }

  public static GetSuitorsCountUseCase newGetSuitorsCountUseCase(UserRepo userRepo) {
    return new GetSuitorsCountUseCase(userRepo);
  }
}
