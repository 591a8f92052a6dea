/*
 * Produces GetAllNearbyActUseCase objects for dependency injection. get() goes through
 * provideInstance, which obtains a repository from the provider and wraps it in a new use case;
 * newGetAllNearbyActUseCase constructs one directly from a supplied repository.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllNearbyActUseCase_Factory implements Factory<GetAllNearbyActUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetAllNearbyActUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllNearbyActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAllNearbyActUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // The provider is consulted every time, so repository lifetime is governed by that provider's
    // scope.
    return new GetAllNearbyActUseCase(repoProvider.get());
  }

  public static GetAllNearbyActUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetAllNearbyActUseCase_Factory(repoProvider);
  }

  public static GetAllNearbyActUseCase newGetAllNearbyActUseCase(CommonRepo repo) {
    return new GetAllNearbyActUseCase(repo);
  }
}
