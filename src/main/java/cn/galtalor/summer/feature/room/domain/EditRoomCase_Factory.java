/*
 * Dagger factory for EditRoomCase. get() pulls a RoomModel from the held provider and builds a new
 * use case, and the static helpers construct the factory or the use case directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditRoomCase_Factory implements Factory<EditRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public EditRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public EditRoomCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() each time, so each get() yields a separate EditRoomCase.
   */
  public static EditRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new EditRoomCase(repoProvider.get());
  }

  public static EditRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new EditRoomCase_Factory(repoProvider);
  }

  public static EditRoomCase newEditRoomCase(RoomModel repo) {
    return new EditRoomCase(repo);
  }
}
