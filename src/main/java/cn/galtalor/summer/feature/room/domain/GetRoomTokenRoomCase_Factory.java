/*
 * Dagger factory for GetRoomTokenRoomCase. get forwards the held RoomModel provider to
 * provideInstance, which resolves it once per call and builds the use case. create wraps a
 * provider in a new factory, and newGetRoomTokenRoomCase uses a RoomModel passed in directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomTokenRoomCase_Factory implements Factory<GetRoomTokenRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetRoomTokenRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomTokenRoomCase get() {
    // Every call produces a fresh use case; nothing is reused between calls.
    return provideInstance(repoProvider);
  }

  public static GetRoomTokenRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetRoomTokenRoomCase(repoProvider.get());
  }

  public static GetRoomTokenRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetRoomTokenRoomCase_Factory(repoProvider);
  }

  public static GetRoomTokenRoomCase newGetRoomTokenRoomCase(RoomModel repo) {
    return new GetRoomTokenRoomCase(repo);
  }
}
