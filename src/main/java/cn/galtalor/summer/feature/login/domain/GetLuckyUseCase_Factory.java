/*
 * Dagger Factory for GetLuckyUseCase. Every get() retrieves a UserRepo from the provider and
 * constructs a new use case around it; no instance is reused by the factory.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLuckyUseCase_Factory implements Factory<GetLuckyUseCase> {
  /**
   * Consulted lazily on each build.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetLuckyUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetLuckyUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Static path used by get(), with exactly one provider call per use case created.
   */
  public static GetLuckyUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetLuckyUseCase(userRepoProvider.get());
  }

  /**
   * Binds a provider into a new factory without resolving it.
   */
  public static GetLuckyUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetLuckyUseCase_Factory(userRepoProvider);
  }

  /**
   * Constructs from an existing UserRepo when no provider is involved.
   */
  public static GetLuckyUseCase newGetLuckyUseCase(UserRepo userRepo) {
    return new GetLuckyUseCase(userRepo);
  }
}
