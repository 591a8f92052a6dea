/*
 * Supplies CreateChatGroupUseCase instances to Dagger. get delegates to provideInstance, which
 * asks the Provider for a repository each time and wraps it in a new use case. create builds the
 * factory from a Provider, while newCreateChatGroupUseCase takes a repository directly for callers
 * that already hold one.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateChatGroupUseCase_Factory implements Factory<CreateChatGroupUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public CreateChatGroupUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateChatGroupUseCase get() {
    return provideInstance(repoProvider);
  }

  public static CreateChatGroupUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new CreateChatGroupUseCase(repoProvider.get());
  }

  public static CreateChatGroupUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new CreateChatGroupUseCase_Factory(repoProvider);
  }

  public static CreateChatGroupUseCase newCreateChatGroupUseCase(GroupChatRepo repo) {
    return new CreateChatGroupUseCase(repo);
  }
}
