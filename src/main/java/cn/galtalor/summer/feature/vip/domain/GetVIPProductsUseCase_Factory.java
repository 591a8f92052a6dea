/*
 * Dagger factory for GetVIPProductsUseCase. Both get and the static provideInstance take a
 * CommonRepo from the provider on every call and build a new use case, so this factory caches
 * nothing.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVIPProductsUseCase_Factory implements Factory<GetVIPProductsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetVIPProductsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetVIPProductsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetVIPProductsUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetVIPProductsUseCase(repoProvider.get());
  }

  public static GetVIPProductsUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetVIPProductsUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from the given repo, with no provider involved.
   */
  public static GetVIPProductsUseCase newGetVIPProductsUseCase(CommonRepo repo) {
    return new GetVIPProductsUseCase(repo);
  }
}
