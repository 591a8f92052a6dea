/*
 * Dagger factory for SetRoomManagerRoomCase. Each get() asks the stored provider for a RoomModel
 * and constructs a fresh use case around it, and the static helpers build one either from a
 * provider or from a RoomModel directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetRoomManagerRoomCase_Factory implements Factory<SetRoomManagerRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public SetRoomManagerRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetRoomManagerRoomCase get() {
    return provideInstance(repoProvider);
  }

  public static SetRoomManagerRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new SetRoomManagerRoomCase(repoProvider.get());
  }

  /**
   * Wrapping the provider defers fetching RoomModel until get() is called.
   */
  public static SetRoomManagerRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new SetRoomManagerRoomCase_Factory(repoProvider);
  }

  public static SetRoomManagerRoomCase newSetRoomManagerRoomCase(RoomModel repo) {
    return new SetRoomManagerRoomCase(repo);
  }
}
