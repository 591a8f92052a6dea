/*
 * Dagger factory that produces GetGroupMembersUseCase from a GroupChatRepo provider. get routes
 * through the static provideInstance, which asks the provider for a repo on every call and returns
 * a new use case each time. newGetGroupMembersUseCase builds from a repo the caller supplies
 * directly.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupMembersUseCase_Factory implements Factory<GetGroupMembersUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetGroupMembersUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetGroupMembersUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetGroupMembersUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupMembersUseCase(repoProvider.get());
  }

  public static GetGroupMembersUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupMembersUseCase_Factory(repoProvider);
  }

  public static GetGroupMembersUseCase newGetGroupMembersUseCase(GroupChatRepo repo) {
    return new GetGroupMembersUseCase(repo);
  }
}
