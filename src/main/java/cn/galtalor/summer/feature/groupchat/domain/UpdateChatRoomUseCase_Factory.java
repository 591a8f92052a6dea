/*
 * Supplies UpdateChatRoomUseCase objects through Dagger's Factory contract. create() wraps a
 * GroupChatRepo Provider in a factory, whose get() resolves a repo and constructs a new use case
 * from it.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateChatRoomUseCase_Factory implements Factory<UpdateChatRoomUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public UpdateChatRoomUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateChatRoomUseCase get() {
    return provideInstance(repoProvider);
  }

  public static UpdateChatRoomUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new UpdateChatRoomUseCase(repoProvider.get());
  }

  public static UpdateChatRoomUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new UpdateChatRoomUseCase_Factory(repoProvider);
  }

  /**
   * Same construction as provideInstance but from a ready repo, so no Provider is consulted.
   */
  public static UpdateChatRoomUseCase newUpdateChatRoomUseCase(GroupChatRepo repo) {
    return new UpdateChatRoomUseCase(repo);
  }
}
