/*
 * Creates ExitChatRoomUseCase objects for Dagger. Each get call runs provideInstance, which asks
 * the Provider for a repository and constructs a new use case around it. create builds the factory
 * from a Provider; newExitChatRoomUseCase takes the repository itself.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExitChatRoomUseCase_Factory implements Factory<ExitChatRoomUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public ExitChatRoomUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ExitChatRoomUseCase get() {
    return provideInstance(repoProvider);
  }

  public static ExitChatRoomUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new ExitChatRoomUseCase(repoProvider.get());
  }

  public static ExitChatRoomUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new ExitChatRoomUseCase_Factory(repoProvider);
  }

  public static ExitChatRoomUseCase newExitChatRoomUseCase(GroupChatRepo repo) {
    return new ExitChatRoomUseCase(repo);
  }
}
