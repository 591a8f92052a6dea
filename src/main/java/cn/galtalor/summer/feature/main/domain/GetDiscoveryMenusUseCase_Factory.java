/*
 * Supplies GetDiscoveryMenusUseCase objects for Dagger. get() goes through provideInstance, which
 * reads one ConfigRepo from the stored provider on each call and wraps it in a new use case.
 * create and newGetDiscoveryMenusUseCase are static entry points, one taking a provider and one
 * taking a ready repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDiscoveryMenusUseCase_Factory implements Factory<GetDiscoveryMenusUseCase> {
  /**
   * The factory keeps this provider for its whole life and asks it again on every get(), not once
   * at construction.
   */
  private final Provider<ConfigRepo> repoProvider;

  public GetDiscoveryMenusUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetDiscoveryMenusUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * The provider is asked for its repository only here, so the lookup happens when the use case is
   * built.
   */
  public static GetDiscoveryMenusUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetDiscoveryMenusUseCase(repoProvider.get());
  }

  public static GetDiscoveryMenusUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetDiscoveryMenusUseCase_Factory(repoProvider);
  }

  public static GetDiscoveryMenusUseCase newGetDiscoveryMenusUseCase(ConfigRepo repo) {
    return new GetDiscoveryMenusUseCase(repo);
  }
}
