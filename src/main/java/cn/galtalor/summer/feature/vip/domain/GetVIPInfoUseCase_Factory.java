/*
 * Dagger factory for GetVIPInfoUseCase. Both get and provideInstance take a CommonRepo from the
 * provider on every call, so each use case is a new object.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVIPInfoUseCase_Factory implements Factory<GetVIPInfoUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetVIPInfoUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetVIPInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetVIPInfoUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetVIPInfoUseCase(repoProvider.get());
  }

  public static GetVIPInfoUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetVIPInfoUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from the given repo, with no provider involved.
   */
  public static GetVIPInfoUseCase newGetVIPInfoUseCase(CommonRepo repo) {
    return new GetVIPInfoUseCase(repo);
  }
}
