/*
 * Supplies GetRelationsUseCase objects from a Provider of UserRepo: create stores the provider,
 * and get builds a new use case around a freshly provided repository each time.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRelationsUseCase_Factory implements Factory<GetRelationsUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetRelationsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetRelationsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Resolves the provider on every call; a provider that throws or returns null hands that outcome
   * straight to the constructor.
   */
  public static GetRelationsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetRelationsUseCase(userRepoProvider.get());
  }

  public static GetRelationsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetRelationsUseCase_Factory(userRepoProvider);
  }

  public static GetRelationsUseCase newGetRelationsUseCase(UserRepo userRepo) {
    return new GetRelationsUseCase(userRepo);
  }
}
