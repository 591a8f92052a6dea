/*
 * Dagger factory for CloseRoomCase. get() builds a new use case from a RoomModel taken out of the
 * stored provider, and the static helpers create the factory or construct the case from a given
 * RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseRoomCase_Factory implements Factory<CloseRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public CloseRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CloseRoomCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on each call, so no instance is shared between get() calls.
   */
  public static CloseRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new CloseRoomCase(repoProvider.get());
  }

  public static CloseRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new CloseRoomCase_Factory(repoProvider);
  }

  public static CloseRoomCase newCloseRoomCase(RoomModel repo) {
    return new CloseRoomCase(repo);
  }
}
