/*
 * Gives Dagger GetLoverZoneActivitiesUseCase instances built from a CommonRepo provider. get goes
 * through provideInstance, which fetches a repository from the provider and creates a new use case
 * each time. The two static helpers either wrap a provider in this factory or build the use case
 * straight from a given repository.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoverZoneActivitiesUseCase_Factory implements Factory<GetLoverZoneActivitiesUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetLoverZoneActivitiesUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetLoverZoneActivitiesUseCase get() {
    // Every call creates a new use case object. The provider decides whether each one gets the
    // same repository.
    return provideInstance(repoProvider);
  }

  public static GetLoverZoneActivitiesUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetLoverZoneActivitiesUseCase(repoProvider.get());
  }

  public static GetLoverZoneActivitiesUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetLoverZoneActivitiesUseCase_Factory(repoProvider);
  }

  public static GetLoverZoneActivitiesUseCase newGetLoverZoneActivitiesUseCase(CommonRepo repo) {
    return new GetLoverZoneActivitiesUseCase(repo);
  }
}
