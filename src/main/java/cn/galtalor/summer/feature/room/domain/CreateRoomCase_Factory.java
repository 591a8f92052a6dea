/*
 * Dagger factory for CreateRoomCase. get() resolves a RoomModel from the stored provider and
 * constructs a new use case, while the static helpers build either the factory from a provider or
 * the case from a RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRoomCase_Factory implements Factory<CreateRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public CreateRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateRoomCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on every call, so get() never reuses a prior instance.
   */
  public static CreateRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new CreateRoomCase(repoProvider.get());
  }

  public static CreateRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new CreateRoomCase_Factory(repoProvider);
  }

  public static CreateRoomCase newCreateRoomCase(RoomModel repo) {
    return new CreateRoomCase(repo);
  }
}
