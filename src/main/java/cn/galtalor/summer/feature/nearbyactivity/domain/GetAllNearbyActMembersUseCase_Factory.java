/*
 * Factory used by dependency injection to produce GetAllNearbyActMembersUseCase instances. get()
 * calls provideInstance, which fetches a CommonRepo from the stored provider and constructs a new
 * use case; create wraps a provider in a factory, and newGetAllNearbyActMembersUseCase builds from
 * an existing repository.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllNearbyActMembersUseCase_Factory implements Factory<GetAllNearbyActMembersUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetAllNearbyActMembersUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllNearbyActMembersUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAllNearbyActMembersUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // Because construction happens inside each call, two get() calls never return the same use
    // case object.
    return new GetAllNearbyActMembersUseCase(repoProvider.get());
  }

  public static GetAllNearbyActMembersUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetAllNearbyActMembersUseCase_Factory(repoProvider);
  }

  public static GetAllNearbyActMembersUseCase newGetAllNearbyActMembersUseCase(CommonRepo repo) {
    return new GetAllNearbyActMembersUseCase(repo);
  }
}
