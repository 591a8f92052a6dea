/*
 * Dagger factory for LeaveRoomCase. get passes repoProvider to provideInstance, which resolves a
 * RoomModel for the constructor. create wraps a provider, and newLeaveRoomCase builds from a given
 * RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveRoomCase_Factory implements Factory<LeaveRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public LeaveRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LeaveRoomCase get() {
    // Each call builds a fresh LeaveRoomCase; nothing is stored between calls.
    return provideInstance(repoProvider);
  }

  public static LeaveRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new LeaveRoomCase(repoProvider.get());
  }

  public static LeaveRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new LeaveRoomCase_Factory(repoProvider);
  }

  public static LeaveRoomCase newLeaveRoomCase(RoomModel repo) {
    return new LeaveRoomCase(repo);
  }
}
