/*
 * Lets Dagger obtain RejectApplyUseCase objects. An instance holds a GroupChatRepo Provider, and
 * get() pulls a repo from it to build a new use case; the static methods build one directly.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectApplyUseCase_Factory implements Factory<RejectApplyUseCase> {
  private final Provider<GroupChatRepo> repoProvider;

  public RejectApplyUseCase_Factory(Provider<GroupChatRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RejectApplyUseCase get() {
    return provideInstance(repoProvider);
  }

  public static RejectApplyUseCase provideInstance(Provider<GroupChatRepo> repoProvider) {
    return new RejectApplyUseCase(repoProvider.get());
  }

  public static RejectApplyUseCase_Factory create(Provider<GroupChatRepo> repoProvider) {
    return new RejectApplyUseCase_Factory(repoProvider);
  }

  public static RejectApplyUseCase newRejectApplyUseCase(GroupChatRepo repo) {
    // Takes an already resolved repo instead of a Provider, so no lookup happens here.
    return new RejectApplyUseCase(repo);
  }
}
