/*
 * Dagger factory for GetRoomUserDetialRoomCase. get routes through provideInstance, which resolves
 * the stored RoomModel provider and constructs the use case. create makes a factory from a
 * provider, and newGetRoomUserDetialRoomCase skips the provider by taking a RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomUserDetialRoomCase_Factory implements Factory<GetRoomUserDetialRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetRoomUserDetialRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomUserDetialRoomCase get() {
    // No cached instance exists, so each get returns a new use case.
    return provideInstance(repoProvider);
  }

  public static GetRoomUserDetialRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetRoomUserDetialRoomCase(repoProvider.get());
  }

  public static GetRoomUserDetialRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetRoomUserDetialRoomCase_Factory(repoProvider);
  }

  public static GetRoomUserDetialRoomCase newGetRoomUserDetialRoomCase(RoomModel repo) {
    return new GetRoomUserDetialRoomCase(repo);
  }
}
