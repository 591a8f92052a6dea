/*
 * Produces DeleteChatGroupUseCase instances for Dagger. get forwards to provideInstance, which
 * reads a repository from the stored Provider on each call and constructs a new use case. create
 * wraps a Provider in this factory; newDeleteChatGroupUseCase accepts a repository directly.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteChatGroupUseCase_Factory implements Factory<DeleteChatGroupUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public DeleteChatGroupUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteChatGroupUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DeleteChatGroupUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new DeleteChatGroupUseCase(repoProvider.get());
  }

  public static DeleteChatGroupUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new DeleteChatGroupUseCase_Factory(repoProvider);
  }

  public static DeleteChatGroupUseCase newDeleteChatGroupUseCase(GroupChatRepo repo) {
    return new DeleteChatGroupUseCase(repo);
  }
}
