/*
 * Dagger Factory for GetHotHobbyUseCase. Each get() asks the provider for a UserRepo and wraps it
 * in a new use case instance, keeping no state beyond the provider.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHotHobbyUseCase_Factory implements Factory<GetHotHobbyUseCase> {
  /**
   * Resolved lazily, once for every use case built.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetHotHobbyUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetHotHobbyUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Static body of get(); each call performs exactly one userRepoProvider.get().
   */
  public static GetHotHobbyUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetHotHobbyUseCase(userRepoProvider.get());
  }

  /**
   * Wraps a provider into a factory; the repository is resolved later.
   */
  public static GetHotHobbyUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetHotHobbyUseCase_Factory(userRepoProvider);
  }

  /**
   * Direct construction when the caller already holds a UserRepo.
   */
  public static GetHotHobbyUseCase newGetHotHobbyUseCase(UserRepo userRepo) {
    return new GetHotHobbyUseCase(userRepo);
  }
}
