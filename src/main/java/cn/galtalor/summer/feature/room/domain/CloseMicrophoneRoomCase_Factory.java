/*
 * Dagger factory for CloseMicrophoneRoomCase. get() resolves a RoomModel from the held provider
 * and builds the use case, and the static create and new… methods build the factory or the use
 * case directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseMicrophoneRoomCase_Factory implements Factory<CloseMicrophoneRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public CloseMicrophoneRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CloseMicrophoneRoomCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on each call, so every get() constructs a separate instance.
   */
  public static CloseMicrophoneRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new CloseMicrophoneRoomCase(repoProvider.get());
  }

  public static CloseMicrophoneRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new CloseMicrophoneRoomCase_Factory(repoProvider);
  }

  public static CloseMicrophoneRoomCase newCloseMicrophoneRoomCase(RoomModel repo) {
    return new CloseMicrophoneRoomCase(repo);
  }
}
