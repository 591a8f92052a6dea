/*
 * Dagger factory for DeleteChatGroupByOfficialUseCase. The factory holds only the repository
 * Provider; get calls provideInstance, which pulls a repository from that Provider on each call
 * and passes it to a new use case, so no use case instance is cached here. create is the static
 * way to build the factory, and newDeleteChatGroupByOfficialUseCase builds a use case straight
 * from a repository.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteChatGroupByOfficialUseCase_Factory implements Factory<DeleteChatGroupByOfficialUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public DeleteChatGroupByOfficialUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteChatGroupByOfficialUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DeleteChatGroupByOfficialUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new DeleteChatGroupByOfficialUseCase(repoProvider.get());
  }

  public static DeleteChatGroupByOfficialUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new DeleteChatGroupByOfficialUseCase_Factory(repoProvider);
  }

  public static DeleteChatGroupByOfficialUseCase newDeleteChatGroupByOfficialUseCase(GroupChatRepo repo) {
    return new DeleteChatGroupByOfficialUseCase(repo);
  }
}
