/*
 * Produces GetGroupOrRoomUseCase for Dagger from a GroupChatRepo provider. The instance get
 * funnels into the static provideInstance, which resolves a repo and constructs a fresh use case
 * on each call. newGetGroupOrRoomUseCase covers callers that already hold a repo.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupOrRoomUseCase_Factory implements Factory<GetGroupOrRoomUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetGroupOrRoomUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetGroupOrRoomUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetGroupOrRoomUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupOrRoomUseCase(repoProvider.get());
  }

  public static GetGroupOrRoomUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupOrRoomUseCase_Factory(repoProvider);
  }

  public static GetGroupOrRoomUseCase newGetGroupOrRoomUseCase(GroupChatRepo repo) {
    return new GetGroupOrRoomUseCase(repo);
  }
}
