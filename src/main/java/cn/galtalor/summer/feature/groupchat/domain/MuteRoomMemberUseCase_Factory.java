/*
 * Dagger Factory for MuteRoomMemberUseCase. get() resolves a GroupChatRepo from repoProvider on
 * each call and returns a fresh use case, while newMuteRoomMemberUseCase skips the provider and
 * takes a repo directly.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteRoomMemberUseCase_Factory implements Factory<MuteRoomMemberUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public MuteRoomMemberUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MuteRoomMemberUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Static, so it needs only a provider and no factory instance; get() delegates here.
   */
  public static MuteRoomMemberUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new MuteRoomMemberUseCase(repoProvider.get());
  }

  public static MuteRoomMemberUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new MuteRoomMemberUseCase_Factory(repoProvider);
  }

  public static MuteRoomMemberUseCase newMuteRoomMemberUseCase(GroupChatRepo repo) {
    return new MuteRoomMemberUseCase(repo);
  }
}
