/*
 * Dagger factory for GetMapDanMuUseCase. get delegates to provideInstance, which asks the provider
 * for a NearbyRepo on every call and wraps it in a new use case. create builds the factory around
 * a provider, while newGetMapDanMuUseCase takes a repository directly.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMapDanMuUseCase_Factory implements Factory<GetMapDanMuUseCase> {
  private final Provider<NearbyRepo> repoProvider;

  public GetMapDanMuUseCase_Factory(Provider<NearbyRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMapDanMuUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetMapDanMuUseCase provideInstance(Provider<NearbyRepo> repoProvider) {  
    return new GetMapDanMuUseCase(repoProvider.get());
  }

  public static GetMapDanMuUseCase_Factory create(Provider<NearbyRepo> repoProvider) {  
    return new GetMapDanMuUseCase_Factory(repoProvider);
  }

  public static GetMapDanMuUseCase newGetMapDanMuUseCase(NearbyRepo repo) {  
    return new GetMapDanMuUseCase(repo);
  }
}
