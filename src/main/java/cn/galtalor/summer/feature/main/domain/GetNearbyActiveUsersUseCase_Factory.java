/*
 * Dagger factory that produces GetNearbyActiveUsersUseCase from a UserRepo provider. The instance
 * get() path and the static provideInstance share one body, which resolves the provider and
 * constructs a new use case. create wraps a provider into a factory, and
 * newGetNearbyActiveUsersUseCase constructs from a plain repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyActiveUsersUseCase_Factory implements Factory<GetNearbyActiveUsersUseCase> {
  /**
   * Queried on each get() call, not when the factory is constructed.
   */
  private final Provider<UserRepo> repoProvider;

  public GetNearbyActiveUsersUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyActiveUsersUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetNearbyActiveUsersUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetNearbyActiveUsersUseCase(repoProvider.get());
  }

  public static GetNearbyActiveUsersUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetNearbyActiveUsersUseCase_Factory(repoProvider);
  }

  public static GetNearbyActiveUsersUseCase newGetNearbyActiveUsersUseCase(UserRepo repo) {
    return new GetNearbyActiveUsersUseCase(repo);
  }
}
