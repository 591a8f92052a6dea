/*
 * Builds GetGroupOrRoomInfoUseCase instances for Dagger around a GroupChatRepo provider. Both get
 * and the static provideInstance resolve the repo only when invoked. create makes a factory from a
 * provider, and newGetGroupOrRoomInfoUseCase constructs the use case from an existing repo without
 * a provider.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupOrRoomInfoUseCase_Factory implements Factory<GetGroupOrRoomInfoUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetGroupOrRoomInfoUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetGroupOrRoomInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetGroupOrRoomInfoUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupOrRoomInfoUseCase(repoProvider.get());
  }

  public static GetGroupOrRoomInfoUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new GetGroupOrRoomInfoUseCase_Factory(repoProvider);
  }

  public static GetGroupOrRoomInfoUseCase newGetGroupOrRoomInfoUseCase(GroupChatRepo repo) {
    return new GetGroupOrRoomInfoUseCase(repo);
  }
}
