/*
 * Supplies ExitChatGroupUseCase instances to Dagger. get delegates to provideInstance, which
 * resolves the repository Provider on each call and wraps the result in a fresh use case. create
 * builds the factory, while newExitChatGroupUseCase takes a repository directly.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExitChatGroupUseCase_Factory implements Factory<ExitChatGroupUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public ExitChatGroupUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ExitChatGroupUseCase get() {
    return provideInstance(repoProvider);
  }

  public static ExitChatGroupUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new ExitChatGroupUseCase(repoProvider.get());
  }

  public static ExitChatGroupUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new ExitChatGroupUseCase_Factory(repoProvider);
  }

  public static ExitChatGroupUseCase newExitChatGroupUseCase(GroupChatRepo repo) {
    return new ExitChatGroupUseCase(repo);
  }
}
