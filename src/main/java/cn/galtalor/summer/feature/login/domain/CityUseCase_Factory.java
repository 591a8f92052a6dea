/*
 * Dagger Factory for CityUseCase. Each get() asks the held Provider for a CityRepo and wraps it in
 * a brand-new CityUseCase, and this class caches nothing.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.CityRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityUseCase_Factory implements Factory<CityUseCase> {
  private final Provider<CityRepo> cityRepoProvider;

  public CityUseCase_Factory(Provider<CityRepo> cityRepoProvider) {
    this.cityRepoProvider = cityRepoProvider;
  }

  @Override
  public CityUseCase get() {
    return provideInstance(cityRepoProvider);
  }

  /**
   * Static form of get() that calls the provider once per invocation. Whether successive use cases
   * share one CityRepo depends only on what the provider hands back.
   */
  public static CityUseCase provideInstance(Provider<CityRepo> cityRepoProvider) {
    return new CityUseCase(cityRepoProvider.get());
  }

  public static CityUseCase_Factory create(Provider<CityRepo> cityRepoProvider) {
    return new CityUseCase_Factory(cityRepoProvider);
  }

  /**
   * Builds a use case straight from a ready repository, with no Provider involved.
   */
  public static CityUseCase newCityUseCase(CityRepo cityRepo) {
    return new CityUseCase(cityRepo);
  }
}
