/*
 * Creates CreateChatRoomUseCase objects for Dagger. Every get call goes through provideInstance,
 * which fetches a repository from the Provider and constructs a fresh use case. The static create
 * builds the factory, and newCreateChatRoomUseCase bypasses the Provider by taking the repository
 * itself.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChatRoomUseCase_Factory implements Factory<CreateChatRoomUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public CreateChatRoomUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateChatRoomUseCase get() {
    return provideInstance(repoProvider);
  }

  public static CreateChatRoomUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new CreateChatRoomUseCase(repoProvider.get());
  }

  public static CreateChatRoomUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new CreateChatRoomUseCase_Factory(repoProvider);
  }

  public static CreateChatRoomUseCase newCreateChatRoomUseCase(GroupChatRepo repo) {
    return new CreateChatRoomUseCase(repo);
  }
}
