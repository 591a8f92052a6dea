/*
 * Dagger factory for OfflienMicrophoneRoomCase. get() and provideInstance fetch a RoomModel from
 * the provider on each call and construct a fresh use case around it. create() keeps the provider
 * for later, while newOfflienMicrophoneRoomCase takes an already-built RoomModel and bypasses the
 * provider.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflienMicrophoneRoomCase_Factory implements Factory<OfflienMicrophoneRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public OfflienMicrophoneRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public OfflienMicrophoneRoomCase get() {
    return provideInstance(repoProvider);
  }

  public static OfflienMicrophoneRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new OfflienMicrophoneRoomCase(repoProvider.get());
  }

  public static OfflienMicrophoneRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new OfflienMicrophoneRoomCase_Factory(repoProvider);
  }

  public static OfflienMicrophoneRoomCase newOfflienMicrophoneRoomCase(RoomModel repo) {
    return new OfflienMicrophoneRoomCase(repo);
  }
}
