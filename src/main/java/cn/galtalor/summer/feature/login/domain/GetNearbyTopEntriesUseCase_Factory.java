/*
 * Dagger Factory for GetNearbyTopEntriesUseCase. Each get() resolves a ConfigRepo through the
 * provider and constructs a fresh use case with it, so no use case instance is retained here.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyTopEntriesUseCase_Factory implements Factory<GetNearbyTopEntriesUseCase> {
  /**
   * Stored at construction and consulted for every use case built.
   */
  private final Provider<ConfigRepo> repoProvider;

  public GetNearbyTopEntriesUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyTopEntriesUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Static body of get(); each invocation makes one repoProvider.get() call, leaving repository
   * sharing to the provider.
   */
  public static GetNearbyTopEntriesUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetNearbyTopEntriesUseCase(repoProvider.get());
  }

  /**
   * Creates a factory around the provider without resolving anything.
   */
  public static GetNearbyTopEntriesUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetNearbyTopEntriesUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction from an existing ConfigRepo, skipping any provider.
   */
  public static GetNearbyTopEntriesUseCase newGetNearbyTopEntriesUseCase(ConfigRepo repo) {
    return new GetNearbyTopEntriesUseCase(repo);
  }
}
