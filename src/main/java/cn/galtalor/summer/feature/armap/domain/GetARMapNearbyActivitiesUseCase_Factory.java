/*
 * Dagger Factory for the nearby-activities use case: each get() takes a NearbyRepo from the
 * provider and builds a new use case. The static create and newGetARMapNearbyActivitiesUseCase
 * helpers build the factory, or an instance straight from a repo.
 */
package cn.galtalor.summer.feature.armap.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetARMapNearbyActivitiesUseCase_Factory implements Factory<GetARMapNearbyActivitiesUseCase> {
  private final Provider<NearbyRepo> repoProvider;

  public GetARMapNearbyActivitiesUseCase_Factory(Provider<NearbyRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetARMapNearbyActivitiesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetARMapNearbyActivitiesUseCase provideInstance(Provider<NearbyRepo> repoProvider) {
    return new GetARMapNearbyActivitiesUseCase(repoProvider.get());
  }

  public static GetARMapNearbyActivitiesUseCase_Factory create(Provider<NearbyRepo> repoProvider) {
    return new GetARMapNearbyActivitiesUseCase_Factory(repoProvider);
  }

  public static GetARMapNearbyActivitiesUseCase newGetARMapNearbyActivitiesUseCase(
      NearbyRepo repo) {
    return new GetARMapNearbyActivitiesUseCase(repo);
  }
}
