/*
 * Hands Dagger UnmuteGroupMemberUseCase objects. The factory instance stores a GroupChatRepo
 * Provider, and each get() resolves a repo from it and wraps that in a newly constructed use case.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnmuteGroupMemberUseCase_Factory implements Factory<UnmuteGroupMemberUseCase> {
  /**
   * Final and set once in the constructor; a null provider would fail only when get() is called.
   */
  private final Provider<GroupChatRepo> repoProvider;

  public UnmuteGroupMemberUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UnmuteGroupMemberUseCase get() {
    return provideInstance(repoProvider);
  }

  public static UnmuteGroupMemberUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new UnmuteGroupMemberUseCase(repoProvider.get());
  }

  public static UnmuteGroupMemberUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new UnmuteGroupMemberUseCase_Factory(repoProvider);
  }

  public static UnmuteGroupMemberUseCase newUnmuteGroupMemberUseCase(GroupChatRepo repo) {
    return new UnmuteGroupMemberUseCase(repo);
  }
}
