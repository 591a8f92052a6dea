/*
 * Dagger factory for GetListenerListRoomCase. get() pulls a RoomModel from the held provider and
 * builds the use case, while create() and the new… helper build the factory or the case directly
 * from their arguments.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetListenerListRoomCase_Factory implements Factory<GetListenerListRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public GetListenerListRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetListenerListRoomCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on each call, so each get() yields a separate instance.
   */
  public static GetListenerListRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new GetListenerListRoomCase(repoProvider.get());
  }

  public static GetListenerListRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new GetListenerListRoomCase_Factory(repoProvider);
  }

  public static GetListenerListRoomCase newGetListenerListRoomCase(RoomModel repo) {
    return new GetListenerListRoomCase(repo);
  }
}
