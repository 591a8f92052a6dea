/*
 * Dagger factory for SetRoomEmableMessageRoomCase. get() pulls a RoomModel from the stored
 * provider on each call and passes it to the constructor, so every get() returns a new use case.
 * The static methods offer the same construction without a factory instance.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetRoomEmableMessageRoomCase_Factory implements Factory<SetRoomEmableMessageRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public SetRoomEmableMessageRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SetRoomEmableMessageRoomCase get() {
    return provideInstance(repoProvider);
  }

  public static SetRoomEmableMessageRoomCase provideInstance(
      Provider<RoomModel> repoProvider) {
    return new SetRoomEmableMessageRoomCase(repoProvider.get());
  }

  /**
   * create only wraps the provider, and no RoomModel is fetched until get() runs.
   */
  public static SetRoomEmableMessageRoomCase_Factory create(
      Provider<RoomModel> repoProvider) {
    return new SetRoomEmableMessageRoomCase_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from a given RoomModel, with no provider involved.
   */
  public static SetRoomEmableMessageRoomCase newSetRoomEmableMessageRoomCase(RoomModel repo) {
    return new SetRoomEmableMessageRoomCase(repo);
  }
}
