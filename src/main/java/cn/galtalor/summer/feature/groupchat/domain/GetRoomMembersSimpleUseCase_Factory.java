/*
 * Supplies GetRoomMembersSimpleUseCase to Dagger from a GroupChatRepo provider. get routes through
 * the static provideInstance, which requests a repo from the provider on each call and constructs
 * a new use case. create builds a factory from a provider, and newGetRoomMembersSimpleUseCase
 * builds from a ready repo.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomMembersSimpleUseCase_Factory implements Factory<GetRoomMembersSimpleUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetRoomMembersSimpleUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomMembersSimpleUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRoomMembersSimpleUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new GetRoomMembersSimpleUseCase(repoProvider.get());
  }

  public static GetRoomMembersSimpleUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new GetRoomMembersSimpleUseCase_Factory(repoProvider);
  }

  public static GetRoomMembersSimpleUseCase newGetRoomMembersSimpleUseCase(GroupChatRepo repo) {
    return new GetRoomMembersSimpleUseCase(repo);
  }
}
