/*
 * Dagger factory that makes GetNearbyMapTipsUseCase from a NearbyRepo provider. get() routes
 * through provideInstance, so each call resolves the provider and returns a fresh use case. create
 * wraps the provider, and newGetNearbyMapTipsUseCase constructs from a repo that is already
 * resolved.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyMapTipsUseCase_Factory implements Factory<GetNearbyMapTipsUseCase> {
  /**
   * Final, and read only inside get().
   */
  private final Provider<NearbyRepo> repoProvider;

  public GetNearbyMapTipsUseCase_Factory(Provider<NearbyRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyMapTipsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetNearbyMapTipsUseCase provideInstance(Provider<NearbyRepo> repoProvider) {
    return new GetNearbyMapTipsUseCase(repoProvider.get());
  }

  public static GetNearbyMapTipsUseCase_Factory create(Provider<NearbyRepo> repoProvider) {
    return new GetNearbyMapTipsUseCase_Factory(repoProvider);
  }

  public static GetNearbyMapTipsUseCase newGetNearbyMapTipsUseCase(NearbyRepo repo) {
    return new GetNearbyMapTipsUseCase(repo);
  }
}
