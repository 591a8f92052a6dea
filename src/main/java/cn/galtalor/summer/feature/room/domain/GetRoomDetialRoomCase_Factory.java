/*
 * Dagger factory for GetRoomDetialRoomCase. get passes the final repoProvider to provideInstance,
 * which calls repoProvider.get once and feeds the result to the constructor. create wraps a
 * provider for graph wiring, and newGetRoomDetialRoomCase builds from a given RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomDetialRoomCase_Factory implements Factory<GetRoomDetialRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetRoomDetialRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomDetialRoomCase get() {
    // Each get returns a distinct instance; this factory holds no cache.
    return provideInstance(repoProvider);
  }

  public static GetRoomDetialRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetRoomDetialRoomCase(repoProvider.get());
  }

  public static GetRoomDetialRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetRoomDetialRoomCase_Factory(repoProvider);
  }

  public static GetRoomDetialRoomCase newGetRoomDetialRoomCase(RoomModel repo) {
    return new GetRoomDetialRoomCase(repo);
  }
}
