/*
 * Constructs UnmuteRoomMemberUseCase objects for Dagger from a stored GroupChatRepo Provider.
 * get() delegates to the static provideInstance, which asks the provider for a repo on every call.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnmuteRoomMemberUseCase_Factory implements Factory<UnmuteRoomMemberUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public UnmuteRoomMemberUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UnmuteRoomMemberUseCase get() {
    return provideInstance(repoProvider);
  }

  public static UnmuteRoomMemberUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new UnmuteRoomMemberUseCase(repoProvider.get());
  }

  public static UnmuteRoomMemberUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new UnmuteRoomMemberUseCase_Factory(repoProvider);
  }

  public static UnmuteRoomMemberUseCase newUnmuteRoomMemberUseCase(GroupChatRepo repo) {
    // Direct construction path that bypasses the Provider, taking a repo the caller has already
    // resolved.
    return new UnmuteRoomMemberUseCase(repo);
  }
}
