/*
 * Dagger factory for JoinRoomCase. get delegates to provideInstance, which resolves the RoomModel
 * provider and builds the use case. create wraps a provider, and newJoinRoomCase takes a RoomModel
 * directly.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinRoomCase_Factory implements Factory<JoinRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public JoinRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public JoinRoomCase get() {
    // No instance is cached, so each call returns a new JoinRoomCase.
    return provideInstance(repoProvider);
  }

  public static JoinRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new JoinRoomCase(repoProvider.get());
  }

  public static JoinRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new JoinRoomCase_Factory(repoProvider);
  }

  public static JoinRoomCase newJoinRoomCase(RoomModel repo) {
    return new JoinRoomCase(repo);
  }
}
