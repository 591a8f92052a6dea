/*
 * Dagger factory for ApplyOpenMicrophoneRoomCase. get() delegates to provideInstance with the
 * stored provider, create() wraps a provider in a new factory, and the new… helper skips providers
 * entirely when a RoomModel is already at hand.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyOpenMicrophoneRoomCase_Factory implements Factory<ApplyOpenMicrophoneRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public ApplyOpenMicrophoneRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApplyOpenMicrophoneRoomCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() each time, so every get() constructs a separate use case.
   */
  public static ApplyOpenMicrophoneRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new ApplyOpenMicrophoneRoomCase(repoProvider.get());
  }

  public static ApplyOpenMicrophoneRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new ApplyOpenMicrophoneRoomCase_Factory(repoProvider);
  }

  public static ApplyOpenMicrophoneRoomCase newApplyOpenMicrophoneRoomCase(RoomModel repo) {
    return new ApplyOpenMicrophoneRoomCase(repo);
  }
}
