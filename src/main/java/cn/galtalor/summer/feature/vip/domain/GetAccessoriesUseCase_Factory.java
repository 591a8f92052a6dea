/*
 * Dagger factory for GetAccessoriesUseCase. Both get and the static provideInstance take a
 * CommonRepo from the provider on every call and build a new use case, so this factory caches
 * nothing.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccessoriesUseCase_Factory implements Factory<GetAccessoriesUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetAccessoriesUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAccessoriesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAccessoriesUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetAccessoriesUseCase(repoProvider.get());
  }

  public static GetAccessoriesUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetAccessoriesUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from the given repo, with no provider involved.
   */
  public static GetAccessoriesUseCase newGetAccessoriesUseCase(CommonRepo repo) {
    return new GetAccessoriesUseCase(repo);
  }
}
