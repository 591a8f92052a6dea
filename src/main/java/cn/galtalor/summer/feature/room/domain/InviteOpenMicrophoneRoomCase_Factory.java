/*
 * Dagger factory for InviteOpenMicrophoneRoomCase. get forwards the stored RoomModel provider to
 * the static provideInstance, which resolves it and calls the injected constructor. create builds
 * a factory around a provider, and newInviteOpenMicrophoneRoomCase constructs directly from a
 * supplied RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteOpenMicrophoneRoomCase_Factory implements Factory<InviteOpenMicrophoneRoomCase> {
  /**
   * Final and assigned only in the constructor, so the provider a factory uses can never change.
   */
  private final Provider<RoomModel> repoProvider;

  public InviteOpenMicrophoneRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public InviteOpenMicrophoneRoomCase get() {
    return provideInstance(repoProvider);
  }

  public static InviteOpenMicrophoneRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new InviteOpenMicrophoneRoomCase(repoProvider.get());
  }

  public static InviteOpenMicrophoneRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new InviteOpenMicrophoneRoomCase_Factory(repoProvider);
  }

  public static InviteOpenMicrophoneRoomCase newInviteOpenMicrophoneRoomCase(RoomModel repo) {
    return new InviteOpenMicrophoneRoomCase(repo);
  }
}
