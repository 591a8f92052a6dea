/*
 * Factory that Dagger uses to build GetGroupOrRoomSimpleInfoUseCase on demand, holding a
 * GroupChatRepo provider. get and provideInstance resolve the repo at call time and return a new
 * use case. create wraps a provider, and newGetGroupOrRoomSimpleInfoUseCase builds from a repo
 * that was already obtained.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupOrRoomSimpleInfoUseCase_Factory implements Factory<GetGroupOrRoomSimpleInfoUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetGroupOrRoomSimpleInfoUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetGroupOrRoomSimpleInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetGroupOrRoomSimpleInfoUseCase provideInstance(
      Provider<GroupChatRepo> repoProvider) {
    return new GetGroupOrRoomSimpleInfoUseCase(repoProvider.get());
  }

  public static GetGroupOrRoomSimpleInfoUseCase_Factory create(
      Provider<GroupChatRepo> repoProvider) {
    return new GetGroupOrRoomSimpleInfoUseCase_Factory(repoProvider);
  }

  public static GetGroupOrRoomSimpleInfoUseCase newGetGroupOrRoomSimpleInfoUseCase(
      GroupChatRepo repo) {
    return new GetGroupOrRoomSimpleInfoUseCase(repo);
  }
}
