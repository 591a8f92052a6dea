/*
 * Supplies GetChatRoomUseCase objects to Dagger from a GroupChatRepo provider. get delegates to
 * the static provideInstance, so both paths build the use case the same way. create wraps a
 * provider into a factory, and newGetChatRoomUseCase builds directly from a repo without any
 * provider.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatRoomUseCase_Factory implements Factory<GetChatRoomUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetChatRoomUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetChatRoomUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetChatRoomUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    // The repo is requested from the provider on each call, not once when the factory is
    // constructed.
    return new GetChatRoomUseCase(repoProvider.get());
  }

  public static GetChatRoomUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new GetChatRoomUseCase_Factory(repoProvider);
  }

  public static GetChatRoomUseCase newGetChatRoomUseCase(GroupChatRepo repo) {
    return new GetChatRoomUseCase(repo);
  }
}
