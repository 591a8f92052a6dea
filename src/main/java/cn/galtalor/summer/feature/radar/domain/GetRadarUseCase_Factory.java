/*
 * Dagger factory for GetRadarUseCase: get() asks the provider for a ConfigRepo on each call and
 * builds a new use case, so no instance is cached here.
 */
package cn.galtalor.summer.feature.radar.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRadarUseCase_Factory implements Factory<GetRadarUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public GetRadarUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRadarUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRadarUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetRadarUseCase(repoProvider.get());
  }

  /**
   * Holds only the provider; no ConfigRepo is requested until get() runs.
   */
  public static GetRadarUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetRadarUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider when the caller already holds a ConfigRepo.
   */
  public static GetRadarUseCase newGetRadarUseCase(ConfigRepo repo) {
    return new GetRadarUseCase(repo);
  }
}
