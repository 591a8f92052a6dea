/*
 * Dagger factory for AgreeOpenMicrophoneRoomCase. get() pulls a RoomModel from the stored provider
 * and constructs the use case, while the static helpers either wrap a provider in a new factory or
 * build the use case straight from a ready RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreeOpenMicrophoneRoomCase_Factory implements Factory<AgreeOpenMicrophoneRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public AgreeOpenMicrophoneRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AgreeOpenMicrophoneRoomCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on every invocation, so each get() yields a new use case instance.
   */
  public static AgreeOpenMicrophoneRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new AgreeOpenMicrophoneRoomCase(repoProvider.get());
  }

  public static AgreeOpenMicrophoneRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new AgreeOpenMicrophoneRoomCase_Factory(repoProvider);
  }

  public static AgreeOpenMicrophoneRoomCase newAgreeOpenMicrophoneRoomCase(RoomModel repo) {
    return new AgreeOpenMicrophoneRoomCase(repo);
  }
}
