/*
 * Dagger factory for DeleteChatRoomByOfficialUseCase. It keeps only the repository Provider; get
 * calls provideInstance, which resolves that Provider on each call and builds a new use case
 * around the repository it returns. create constructs the factory from a Provider, and
 * newDeleteChatRoomByOfficialUseCase builds a use case from a repository already in hand.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteChatRoomByOfficialUseCase_Factory implements Factory<DeleteChatRoomByOfficialUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public DeleteChatRoomByOfficialUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteChatRoomByOfficialUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DeleteChatRoomByOfficialUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new DeleteChatRoomByOfficialUseCase(repoProvider.get());
  }

  public static DeleteChatRoomByOfficialUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new DeleteChatRoomByOfficialUseCase_Factory(repoProvider);
  }

  public static DeleteChatRoomByOfficialUseCase newDeleteChatRoomByOfficialUseCase(GroupChatRepo repo) {
    return new DeleteChatRoomByOfficialUseCase(repo);
  }
}
