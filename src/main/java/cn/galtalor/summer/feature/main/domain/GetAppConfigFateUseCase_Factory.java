/*
 * Creates GetAppConfigFateUseCase instances through Dagger's Factory interface by drawing a
 * ConfigRepo from the held Provider each time a use case is built. The static methods offer the
 * same construction from a provider or from a plain repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppConfigFateUseCase_Factory
    implements Factory<GetAppConfigFateUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public GetAppConfigFateUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppConfigFateUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAppConfigFateUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    // repoProvider.get() runs on every call, so whether use cases share one repository is decided
    // by the provider.
    return new GetAppConfigFateUseCase(repoProvider.get());
  }

  public static GetAppConfigFateUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetAppConfigFateUseCase_Factory(repoProvider);
  }

  public static GetAppConfigFateUseCase newGetAppConfigFateUseCase(ConfigRepo repo) {
    return new GetAppConfigFateUseCase(repo);
  }
}
