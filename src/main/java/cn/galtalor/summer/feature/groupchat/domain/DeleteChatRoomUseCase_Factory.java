/*
 * Builds DeleteChatRoomUseCase instances for Dagger. get goes through provideInstance, which
 * fetches a repository from the Provider every time and creates a new use case. create makes the
 * factory, and newDeleteChatRoomUseCase skips the Provider and takes the repository directly.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteChatRoomUseCase_Factory implements Factory<DeleteChatRoomUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public DeleteChatRoomUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteChatRoomUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DeleteChatRoomUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new DeleteChatRoomUseCase(repoProvider.get());
  }

  public static DeleteChatRoomUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new DeleteChatRoomUseCase_Factory(repoProvider);
  }

  public static DeleteChatRoomUseCase newDeleteChatRoomUseCase(GroupChatRepo repo) {
    return new DeleteChatRoomUseCase(repo);
  }
}
