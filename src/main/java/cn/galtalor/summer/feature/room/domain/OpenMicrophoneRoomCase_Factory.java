/*
 * Dagger factory for OpenMicrophoneRoomCase: each get() goes through provideInstance, which pulls
 * a RoomModel from the stored provider and wraps it in a new use case. create() is how a component
 * obtains the factory, and newOpenMicrophoneRoomCase builds the use case directly from a RoomModel
 * without a provider.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenMicrophoneRoomCase_Factory implements Factory<OpenMicrophoneRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public OpenMicrophoneRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public OpenMicrophoneRoomCase get() {
    return provideInstance(repoProvider);
  }

  public static OpenMicrophoneRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new OpenMicrophoneRoomCase(repoProvider.get());
  }

  public static OpenMicrophoneRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new OpenMicrophoneRoomCase_Factory(repoProvider);
  }

  public static OpenMicrophoneRoomCase newOpenMicrophoneRoomCase(RoomModel repo) {
    return new OpenMicrophoneRoomCase(repo);
  }
}
