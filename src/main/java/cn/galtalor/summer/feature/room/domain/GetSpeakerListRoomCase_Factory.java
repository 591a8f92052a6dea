/*
 * Dagger factory for GetSpeakerListRoomCase. get hands repoProvider to the static provideInstance,
 * which resolves one RoomModel and passes it to the constructor. create wraps a provider for
 * wiring, and newGetSpeakerListRoomCase builds from a RoomModel given directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSpeakerListRoomCase_Factory implements Factory<GetSpeakerListRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetSpeakerListRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSpeakerListRoomCase get() {
    // Each call yields a separate instance, because no result is kept.
    return provideInstance(repoProvider);
  }

  public static GetSpeakerListRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetSpeakerListRoomCase(repoProvider.get());
  }

  public static GetSpeakerListRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetSpeakerListRoomCase_Factory(repoProvider);
  }

  public static GetSpeakerListRoomCase newGetSpeakerListRoomCase(RoomModel repo) {
    return new GetSpeakerListRoomCase(repo);
  }
}
