/*
 * Dagger factory that builds GetRoomBGListRoomCase objects. Instance get delegates to static
 * provideInstance, which pulls a RoomModel from the stored provider. Static create wraps a
 * provider in a new factory, while newGetRoomBGListRoomCase takes an already resolved RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomBGListRoomCase_Factory implements Factory<GetRoomBGListRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetRoomBGListRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomBGListRoomCase get() {
    // Nothing is cached, so every get call asks the provider again and returns a new use case.
    return provideInstance(repoProvider);
  }

  public static GetRoomBGListRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetRoomBGListRoomCase(repoProvider.get());
  }

  public static GetRoomBGListRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetRoomBGListRoomCase_Factory(repoProvider);
  }

  public static GetRoomBGListRoomCase newGetRoomBGListRoomCase(RoomModel repo) {
    return new GetRoomBGListRoomCase(repo);
  }
}
