/*
 * Dagger Factory that builds a GetRoomMembersUseCase from a GroupChatRepo provider. get() asks the
 * provider for a repo on each call, so whether repos are shared depends on that provider's scope.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoomMembersUseCase_Factory implements Factory<GetRoomMembersUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetRoomMembersUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRoomMembersUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRoomMembersUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    // A new use case is created on each call, and this factory caches no instance.
    return new GetRoomMembersUseCase(repoProvider.get());
  }

  public static GetRoomMembersUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new GetRoomMembersUseCase_Factory(repoProvider);
  }

  public static GetRoomMembersUseCase newGetRoomMembersUseCase(GroupChatRepo repo) {
    return new GetRoomMembersUseCase(repo);
  }
}
