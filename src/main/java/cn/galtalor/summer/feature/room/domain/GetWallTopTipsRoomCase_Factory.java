/*
 * Dagger factory for GetWallTopTipsRoomCase. get delegates to provideInstance, which resolves the
 * held RoomModel provider and passes the result to the constructor. create builds a factory around
 * a provider, and newGetWallTopTipsRoomCase accepts a RoomModel directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWallTopTipsRoomCase_Factory implements Factory<GetWallTopTipsRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetWallTopTipsRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetWallTopTipsRoomCase get() {
    // A new use case is built per call, with no caching.
    return provideInstance(repoProvider);
  }

  public static GetWallTopTipsRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetWallTopTipsRoomCase(repoProvider.get());
  }

  public static GetWallTopTipsRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetWallTopTipsRoomCase_Factory(repoProvider);
  }

  public static GetWallTopTipsRoomCase newGetWallTopTipsRoomCase(RoomModel repo) {
    return new GetWallTopTipsRoomCase(repo);
  }
}
