/*
 * Dagger factory for InviteJoinRoomCase. get passes repoProvider to provideInstance, which calls
 * its get and builds the use case. create wraps a provider in a new factory, and
 * newInviteJoinRoomCase takes a ready RoomModel.
 */
package cn.galtalor.summer.feature.room.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteJoinRoomCase_Factory implements Factory<InviteJoinRoomCase> {
  private final Provider<RoomModel> repoProvider;

  public InviteJoinRoomCase_Factory(Provider<RoomModel> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public InviteJoinRoomCase get() {
    // Calls never share an instance; each get constructs a new one.
    return provideInstance(repoProvider);
  }

  public static InviteJoinRoomCase provideInstance(Provider<RoomModel> repoProvider) {
    return new InviteJoinRoomCase(repoProvider.get());
  }

  public static InviteJoinRoomCase_Factory create(Provider<RoomModel> repoProvider) {
    return new InviteJoinRoomCase_Factory(repoProvider);
  }

  public static InviteJoinRoomCase newInviteJoinRoomCase(RoomModel repo) {
    return new InviteJoinRoomCase(repo);
  }
}
