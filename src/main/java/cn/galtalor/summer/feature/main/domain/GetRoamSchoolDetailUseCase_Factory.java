/*
 * Supplies GetRoamSchoolDetailUseCase objects from a Provider of CommonRepo, the shared repository
 * in the common package rather than a feature repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoamSchoolDetailUseCase_Factory implements Factory<GetRoamSchoolDetailUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetRoamSchoolDetailUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Builds a new use case per call; two gets give two distinct objects, sharing a repository only
   * if the provider returns the same one.
   */
  @Override
  public GetRoamSchoolDetailUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRoamSchoolDetailUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetRoamSchoolDetailUseCase(repoProvider.get());
  }

  public static GetRoamSchoolDetailUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetRoamSchoolDetailUseCase_Factory(repoProvider);
  }

  public static GetRoamSchoolDetailUseCase newGetRoamSchoolDetailUseCase(CommonRepo repo) {
    return new GetRoamSchoolDetailUseCase(repo);
  }
}
