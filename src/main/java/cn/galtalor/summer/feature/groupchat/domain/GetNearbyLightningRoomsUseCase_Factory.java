/*
 * Builds GetNearbyLightningRoomsUseCase for Dagger from a NearbyRepo provider. get and the static
 * provideInstance share one construction path, which resolves the repo at call time and returns a
 * new use case each time. create wraps a provider into this factory, and
 * newGetNearbyLightningRoomsUseCase builds from a repo the caller already has.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyLightningRoomsUseCase_Factory implements Factory<GetNearbyLightningRoomsUseCase> {
  private final Provider<NearbyRepo> repoProvider;

  public GetNearbyLightningRoomsUseCase_Factory(Provider<NearbyRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyLightningRoomsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetNearbyLightningRoomsUseCase provideInstance(Provider<NearbyRepo> repoProvider) {
    return new GetNearbyLightningRoomsUseCase(repoProvider.get());
  }

  public static GetNearbyLightningRoomsUseCase_Factory create(Provider<NearbyRepo> repoProvider) {
    return new GetNearbyLightningRoomsUseCase_Factory(repoProvider);
  }

  public static GetNearbyLightningRoomsUseCase newGetNearbyLightningRoomsUseCase(NearbyRepo repo) {
    return new GetNearbyLightningRoomsUseCase(repo);
  }
}
