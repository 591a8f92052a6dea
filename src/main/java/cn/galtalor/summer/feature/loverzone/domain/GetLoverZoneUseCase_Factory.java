/*
 * Creates GetLoverZoneUseCase objects for Dagger. get and provideInstance take a fresh repository
 * from the provider on each call. create builds the factory, and newGetLoverZoneUseCase skips the
 * provider by taking a repository directly.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoverZoneUseCase_Factory implements Factory<GetLoverZoneUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetLoverZoneUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetLoverZoneUseCase get() {
    // Each call returns a new use case, never a cached one.
    return provideInstance(repoProvider);
  }

  public static GetLoverZoneUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetLoverZoneUseCase(repoProvider.get());
  }

  public static GetLoverZoneUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetLoverZoneUseCase_Factory(repoProvider);
  }

  public static GetLoverZoneUseCase newGetLoverZoneUseCase(CommonRepo repo) {
    return new GetLoverZoneUseCase(repo);
  }
}
