/*
 * Supplies PassApplyUseCase instances through Dagger's Factory interface. It holds a GroupChatRepo
 * Provider and turns each request for an instance into a fresh use case.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassApplyUseCase_Factory implements Factory<PassApplyUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public PassApplyUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PassApplyUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PassApplyUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    // The provider is queried on every call, so whether the repo is shared depends on its binding.
    // The use case itself is new each time.
    return new PassApplyUseCase(repoProvider.get());
  }

  public static PassApplyUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new PassApplyUseCase_Factory(repoProvider);
  }

  public static PassApplyUseCase newPassApplyUseCase(GroupChatRepo repo) {
    return new PassApplyUseCase(repo);
  }
}
