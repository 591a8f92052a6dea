/*
 * Creates GetGroupMembersSimpleUseCase for Dagger. The factory keeps only a GroupChatRepo
 * provider, and get and provideInstance resolve a repo from it when called and build a new use
 * case. create wraps a provider into a factory, and newGetGroupMembersSimpleUseCase accepts a
 * ready repo.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupMembersSimpleUseCase_Factory implements Factory<GetGroupMembersSimpleUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetGroupMembersSimpleUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    // The provider is stored without being resolved, so no repo is obtained until the first get.
    this.repoProvider = repoProvider;
  }

  @Override
  public GetGroupMembersSimpleUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetGroupMembersSimpleUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupMembersSimpleUseCase(repoProvider.get());
  }

  public static GetGroupMembersSimpleUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupMembersSimpleUseCase_Factory(repoProvider);
  }

  public static GetGroupMembersSimpleUseCase newGetGroupMembersSimpleUseCase(GroupChatRepo repo) {
    return new GetGroupMembersSimpleUseCase(repo);
  }
}
