/*
 * Supplies GetAppConfigUseCase objects through Dagger's Factory: get() routes through
 * provideInstance, which reads a ConfigRepo from the stored Provider and wraps it in a fresh use
 * case each time.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppConfigUseCase_Factory
    implements Factory<GetAppConfigUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public GetAppConfigUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppConfigUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAppConfigUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetAppConfigUseCase(repoProvider.get());
  }

  public static GetAppConfigUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetAppConfigUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider entirely and uses the given repository, so the caller controls which
   * instance is shared.
   */
  public static GetAppConfigUseCase newGetAppConfigUseCase(ConfigRepo repo) {
    return new GetAppConfigUseCase(repo);
  }
}
