/*
 * Supplies GetSplashAdvertUseCase objects from a Provider of ConfigRepo, building a new one with a
 * freshly provided repository on every get.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSplashAdvertUseCase_Factory implements Factory<GetSplashAdvertUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public GetSplashAdvertUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSplashAdvertUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetSplashAdvertUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetSplashAdvertUseCase(repoProvider.get());
  }

  /**
   * Only stores the provider; ConfigRepo is not requested until get or provideInstance runs.
   */
  public static GetSplashAdvertUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetSplashAdvertUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction from a ConfigRepo already in hand.
   */
  public static GetSplashAdvertUseCase newGetSplashAdvertUseCase(ConfigRepo repo) {
    return new GetSplashAdvertUseCase(repo);
  }
}
