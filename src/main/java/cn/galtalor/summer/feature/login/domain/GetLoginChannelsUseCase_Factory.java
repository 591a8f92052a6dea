/*
 * Dagger Factory for GetLoginChannelsUseCase, drawing its ConfigRepo from another feature's data
 * layer. Each get() resolves one ConfigRepo through the provider and builds a new use case, so
 * this class never hands back a cached instance.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginChannelsUseCase_Factory implements Factory<GetLoginChannelsUseCase> {
  /**
   * Held for the factory's lifetime and consulted on every build.
   */
  private final Provider<ConfigRepo> configRepoProvider;

  public GetLoginChannelsUseCase_Factory(Provider<ConfigRepo> configRepoProvider) {
    this.configRepoProvider = configRepoProvider;
  }

  @Override
  public GetLoginChannelsUseCase get() {
    return provideInstance(configRepoProvider);
  }

  /**
   * Used by get(). One provider lookup per call means repository sharing between use cases is
   * decided by the provider, not here.
   */
  public static GetLoginChannelsUseCase provideInstance(Provider<ConfigRepo> configRepoProvider) {
    return new GetLoginChannelsUseCase(configRepoProvider.get());
  }

  /**
   * Creates a factory bound to the given provider; nothing is resolved at this point.
   */
  public static GetLoginChannelsUseCase_Factory create(Provider<ConfigRepo> configRepoProvider) {
    return new GetLoginChannelsUseCase_Factory(configRepoProvider);
  }

  /**
   * Builds directly from a ConfigRepo, bypassing providers altogether.
   */
  public static GetLoginChannelsUseCase newGetLoginChannelsUseCase(ConfigRepo configRepo) {
    return new GetLoginChannelsUseCase(configRepo);
  }
}
