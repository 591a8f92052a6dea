/*
 * Factory that supplies GetNearbyActShareInfoUseCase objects to dependency injection. Each get()
 * runs provideInstance, which pulls a CommonRepo from the provider and constructs a new use case;
 * create wraps a provider, and newGetNearbyActShareInfoUseCase accepts a repository directly.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyActShareInfoUseCase_Factory implements Factory<GetNearbyActShareInfoUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetNearbyActShareInfoUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyActShareInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetNearbyActShareInfoUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // A new use case object comes out of every call, while repository reuse is left to the
    // provider.
    return new GetNearbyActShareInfoUseCase(repoProvider.get());
  }

  public static GetNearbyActShareInfoUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetNearbyActShareInfoUseCase_Factory(repoProvider);
  }

  public static GetNearbyActShareInfoUseCase newGetNearbyActShareInfoUseCase(CommonRepo repo) {
    return new GetNearbyActShareInfoUseCase(repo);
  }
}
