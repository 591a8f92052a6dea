/*
 * Dagger Factory for JoinChatRoomUseCase. get() pulls a GroupChatRepo from the provider on every
 * call and wraps it in a new use case, while newJoinChatRoomUseCase builds one from a repo given
 * directly.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinChatRoomUseCase_Factory implements Factory<JoinChatRoomUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public JoinChatRoomUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public JoinChatRoomUseCase get() {
    return provideInstance(repoProvider);
  }

  public static JoinChatRoomUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new JoinChatRoomUseCase(repoProvider.get());
  }

  public static JoinChatRoomUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    // Only stores the provider; no repo is requested until get() is called.
    return new JoinChatRoomUseCase_Factory(repoProvider);
  }

  public static JoinChatRoomUseCase newJoinChatRoomUseCase(GroupChatRepo repo) {
    return new JoinChatRoomUseCase(repo);
  }
}
