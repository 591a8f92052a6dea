/*
 * Dependency-injection factory for GetNearbyActCategoriesUseCase. get() delegates to
 * provideInstance, which reads a CommonRepo from the provider and builds a new use case; create
 * returns a factory bound to a provider, and newGetNearbyActCategoriesUseCase skips the provider
 * by taking the repository directly.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyActCategoriesUseCase_Factory implements Factory<GetNearbyActCategoriesUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetNearbyActCategoriesUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyActCategoriesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetNearbyActCategoriesUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // A fresh use case results from each call; only the repository may be shared, depending on the
    // provider.
    return new GetNearbyActCategoriesUseCase(repoProvider.get());
  }

  public static GetNearbyActCategoriesUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetNearbyActCategoriesUseCase_Factory(repoProvider);
  }

  public static GetNearbyActCategoriesUseCase newGetNearbyActCategoriesUseCase(CommonRepo repo) {
    return new GetNearbyActCategoriesUseCase(repo);
  }
}
