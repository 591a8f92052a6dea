/*
 * Dagger factory for GetApplyOpenMicrophoneRoomCase. get() delegates to provideInstance with the
 * held provider, create() wraps a provider in a new factory, and the new… helper constructs the
 * use case from a RoomModel the caller already holds.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetApplyOpenMicrophoneRoomCase_Factory implements Factory<GetApplyOpenMicrophoneRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetApplyOpenMicrophoneRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetApplyOpenMicrophoneRoomCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on each call, so every get() returns a newly built
   * GetApplyOpenMicrophoneRoomCase.
   */
  public static GetApplyOpenMicrophoneRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetApplyOpenMicrophoneRoomCase(repoProvider.get());
  }

  public static GetApplyOpenMicrophoneRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetApplyOpenMicrophoneRoomCase_Factory(repoProvider);
  }

  public static GetApplyOpenMicrophoneRoomCase newGetApplyOpenMicrophoneRoomCase(RoomModel repo) {
    return new GetApplyOpenMicrophoneRoomCase(repo);
  }
}
