/*
 * Supplies GetGroupOrRoomMemberInfoUseCase to Dagger from a GroupChatRepo provider. get defers to
 * the static provideInstance, which draws a repo from the provider at call time and constructs a
 * new use case. create and newGetGroupOrRoomMemberInfoUseCase are static entry points: the first
 * takes a provider and the second takes a ready repo.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupOrRoomMemberInfoUseCase_Factory implements Factory<GetGroupOrRoomMemberInfoUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetGroupOrRoomMemberInfoUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetGroupOrRoomMemberInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetGroupOrRoomMemberInfoUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupOrRoomMemberInfoUseCase(repoProvider.get());
  }

  public static GetGroupOrRoomMemberInfoUseCase_Factory create(
      Provider<GroupChatRepo> repoProvider) {
    return new GetGroupOrRoomMemberInfoUseCase_Factory(repoProvider);
  }

  public static GetGroupOrRoomMemberInfoUseCase newGetGroupOrRoomMemberInfoUseCase(
      GroupChatRepo repo) {
    return new GetGroupOrRoomMemberInfoUseCase(repo);
  }
}
