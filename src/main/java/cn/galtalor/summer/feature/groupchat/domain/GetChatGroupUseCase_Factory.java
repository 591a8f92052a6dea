/*
 * Dagger factory for GetChatGroupUseCase that holds a GroupChatRepo provider and constructs the
 * use case on demand. get and provideInstance resolve the repo through the provider at call time,
 * while newGetChatGroupUseCase takes a repo the caller already has.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatGroupUseCase_Factory implements Factory<GetChatGroupUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public GetChatGroupUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetChatGroupUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetChatGroupUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    // A new use case is built on every call, so repeated get calls never receive a shared instance
    // from this factory.
    return new GetChatGroupUseCase(repoProvider.get());
  }

  public static GetChatGroupUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new GetChatGroupUseCase_Factory(repoProvider);
  }

  public static GetChatGroupUseCase newGetChatGroupUseCase(GroupChatRepo repo) {
    return new GetChatGroupUseCase(repo);
  }
}
