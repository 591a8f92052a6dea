/*
 * Dagger factory for GetNearbyGroupsUseCase, holding a NearbyRepo provider rather than a
 * GroupChatRepo one. get delegates to the static provideInstance, which asks the provider for a
 * repo on each call and builds a new use case. create takes a provider, and
 * newGetNearbyGroupsUseCase takes a ready repo.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyGroupsUseCase_Factory implements Factory<GetNearbyGroupsUseCase> {
  private final Provider<NearbyRepo> repoProvider;

  public GetNearbyGroupsUseCase_Factory(Provider<NearbyRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyGroupsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetNearbyGroupsUseCase provideInstance(Provider<NearbyRepo> repoProvider) {
    return new GetNearbyGroupsUseCase(repoProvider.get());
  }

  public static GetNearbyGroupsUseCase_Factory create(Provider<NearbyRepo> repoProvider) {
    return new GetNearbyGroupsUseCase_Factory(repoProvider);
  }

  public static GetNearbyGroupsUseCase newGetNearbyGroupsUseCase(NearbyRepo repo) {
    return new GetNearbyGroupsUseCase(repo);
  }
}
