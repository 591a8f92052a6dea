/*
 * Dagger factory for GetNearbyActivitiesUseCase. get calls provideInstance, which pulls a
 * NearbyRepo from the provider each time and constructs a fresh use case, so repeated get calls
 * never share an object. create wraps a provider in a new factory, and
 * newGetNearbyActivitiesUseCase builds the use case from a repository the caller already holds.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyActivitiesUseCase_Factory implements Factory<GetNearbyActivitiesUseCase> {
  private final Provider<NearbyRepo> repoProvider;

  public GetNearbyActivitiesUseCase_Factory(Provider<NearbyRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyActivitiesUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetNearbyActivitiesUseCase provideInstance(Provider<NearbyRepo> repoProvider) {  
    return new GetNearbyActivitiesUseCase(repoProvider.get());
  }

  public static GetNearbyActivitiesUseCase_Factory create(Provider<NearbyRepo> repoProvider) {  
    return new GetNearbyActivitiesUseCase_Factory(repoProvider);
  }

  public static GetNearbyActivitiesUseCase newGetNearbyActivitiesUseCase(NearbyRepo repo) {  
    return new GetNearbyActivitiesUseCase(repo);
  }
}
