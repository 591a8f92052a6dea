/*
 * Gives Dagger UpdateChatGroupUseCase objects. The instance keeps a GroupChatRepo Provider, and
 * get() asks it for a repo and builds a fresh use case, so two get() calls yield two separate
 * objects.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateChatGroupUseCase_Factory implements Factory<UpdateChatGroupUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public UpdateChatGroupUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateChatGroupUseCase get() {
    return provideInstance(repoProvider);
  }

  public static UpdateChatGroupUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new UpdateChatGroupUseCase(repoProvider.get());
  }

  public static UpdateChatGroupUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new UpdateChatGroupUseCase_Factory(repoProvider);
  }

  /**
   * Skips the Provider and builds from a repo the caller supplies.
   */
  public static UpdateChatGroupUseCase newUpdateChatGroupUseCase(GroupChatRepo repo) {
    return new UpdateChatGroupUseCase(repo);
  }
}
