/*
 * Builds ApplyChatGroupUseCase instances for Dagger injection. get and provideInstance resolve the
 * repository through the Provider on every call, so each call yields a new use case. create wraps
 * a Provider in a factory, and newApplyChatGroupUseCase skips the Provider when a repository is
 * already at hand.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyChatGroupUseCase_Factory implements Factory<ApplyChatGroupUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public ApplyChatGroupUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApplyChatGroupUseCase get() {
    return provideInstance(repoProvider);
  }

  public static ApplyChatGroupUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new ApplyChatGroupUseCase(repoProvider.get());
  }

  public static ApplyChatGroupUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new ApplyChatGroupUseCase_Factory(repoProvider);
  }

  public static ApplyChatGroupUseCase newApplyChatGroupUseCase(GroupChatRepo repo) {
    return new ApplyChatGroupUseCase(repo);
  }
}
