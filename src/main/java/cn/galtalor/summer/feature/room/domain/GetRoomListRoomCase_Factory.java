/*
 * Dagger factory for GetRoomListRoomCase. get goes through provideInstance, which resolves the
 * RoomModel provider and calls the constructor. create builds a factory from a provider, while
 * newGetRoomListRoomCase accepts a RoomModel that is already built.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomListRoomCase_Factory implements Factory<GetRoomListRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetRoomListRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomListRoomCase get() {
    // No instance is stored, so repeated calls yield separate use cases.
    return provideInstance(repoProvider);
  }

  public static GetRoomListRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetRoomListRoomCase(repoProvider.get());
  }

  public static GetRoomListRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetRoomListRoomCase_Factory(repoProvider);
  }

  public static GetRoomListRoomCase newGetRoomListRoomCase(RoomModel repo) {
    return new GetRoomListRoomCase(repo);
  }
}
