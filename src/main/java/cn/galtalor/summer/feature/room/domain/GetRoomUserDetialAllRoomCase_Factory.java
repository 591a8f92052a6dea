/*
 * Dagger factory for GetRoomUserDetialAllRoomCase. get passes repoProvider to the static
 * provideInstance, which calls repoProvider.get and hands the RoomModel to the constructor. create
 * wraps a provider in a factory, and newGetRoomUserDetialAllRoomCase builds straight from a
 * supplied RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomUserDetialAllRoomCase_Factory implements Factory<GetRoomUserDetialAllRoomCase> {
  /**
   * Set once in the constructor and final, so one factory always draws from the same provider.
   */
  private final Provider<RoomModel> repoProvider;

  public GetRoomUserDetialAllRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomUserDetialAllRoomCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRoomUserDetialAllRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetRoomUserDetialAllRoomCase(repoProvider.get());
  }

  public static GetRoomUserDetialAllRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetRoomUserDetialAllRoomCase_Factory(repoProvider);
  }

  public static GetRoomUserDetialAllRoomCase newGetRoomUserDetialAllRoomCase(RoomModel repo) {
    return new GetRoomUserDetialAllRoomCase(repo);
  }
}
