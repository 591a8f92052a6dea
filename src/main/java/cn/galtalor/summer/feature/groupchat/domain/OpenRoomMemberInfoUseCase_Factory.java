/*
 * Dagger Factory for OpenRoomMemberInfoUseCase. Each get() asks repoProvider for a GroupChatRepo
 * and wraps it in a new use case, so whether repos are shared across use cases depends solely on
 * that provider.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenRoomMemberInfoUseCase_Factory implements Factory<OpenRoomMemberInfoUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public OpenRoomMemberInfoUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public OpenRoomMemberInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static OpenRoomMemberInfoUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new OpenRoomMemberInfoUseCase(repoProvider.get());
  }

  public static OpenRoomMemberInfoUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new OpenRoomMemberInfoUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a repo that is already available, bypassing any Provider.
   */
  public static OpenRoomMemberInfoUseCase newOpenRoomMemberInfoUseCase(GroupChatRepo repo) {
    return new OpenRoomMemberInfoUseCase(repo);
  }
}
