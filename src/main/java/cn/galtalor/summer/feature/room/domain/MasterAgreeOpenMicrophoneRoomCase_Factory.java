/*
 * Builds MasterAgreeOpenMicrophoneRoomCase objects for Dagger from a Provider of RoomModel. get()
 * delegates to provideInstance, which asks the provider for a repository on every call and wraps
 * it in a new use case, so nothing is cached here. create() wraps a provider, and
 * newMasterAgreeOpenMicrophoneRoomCase skips the provider entirely.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterAgreeOpenMicrophoneRoomCase_Factory implements Factory<MasterAgreeOpenMicrophoneRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public MasterAgreeOpenMicrophoneRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MasterAgreeOpenMicrophoneRoomCase get() {
    return provideInstance(repoProvider);
  }

  public static MasterAgreeOpenMicrophoneRoomCase provideInstance(
      Provider<RoomModel> repoProvider) {
    return new MasterAgreeOpenMicrophoneRoomCase(repoProvider.get());
  }

  public static MasterAgreeOpenMicrophoneRoomCase_Factory create(
      Provider<RoomModel> repoProvider) {
    return new MasterAgreeOpenMicrophoneRoomCase_Factory(repoProvider);
  }

  public static MasterAgreeOpenMicrophoneRoomCase newMasterAgreeOpenMicrophoneRoomCase(
      RoomModel repo) {
    return new MasterAgreeOpenMicrophoneRoomCase(repo);
  }
}
