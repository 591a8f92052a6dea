/*
 * Supplies GetNearbyFloatingAdvertUseCase instances to Dagger, backed by a ConfigRepo provider.
 * Every get() delegates to provideInstance, which calls the provider and builds a new use case,
 * and nothing is cached here. create is the factory entry point, and
 * newGetNearbyFloatingAdvertUseCase builds directly from an existing repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyFloatingAdvertUseCase_Factory implements Factory<GetNearbyFloatingAdvertUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public GetNearbyFloatingAdvertUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyFloatingAdvertUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Resolves the provider once for each instance it builds.
   */
  public static GetNearbyFloatingAdvertUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetNearbyFloatingAdvertUseCase(repoProvider.get());
  }

  public static GetNearbyFloatingAdvertUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetNearbyFloatingAdvertUseCase_Factory(repoProvider);
  }

  public static GetNearbyFloatingAdvertUseCase newGetNearbyFloatingAdvertUseCase(ConfigRepo repo) {
    return new GetNearbyFloatingAdvertUseCase(repo);
  }
}
