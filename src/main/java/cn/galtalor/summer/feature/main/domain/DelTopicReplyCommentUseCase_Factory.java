/*
 * Supplies DelTopicReplyCommentUseCase objects to Dagger. get() and provideInstance both resolve a
 * RepliesRepo from the provider and build a fresh use case, while create wraps a provider for
 * later use.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.RepliesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelTopicReplyCommentUseCase_Factory implements Factory<DelTopicReplyCommentUseCase> {
  private final Provider<RepliesRepo> repoProvider;

  public DelTopicReplyCommentUseCase_Factory(Provider<RepliesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelTopicReplyCommentUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelTopicReplyCommentUseCase provideInstance(Provider<RepliesRepo> repoProvider) {
    return new DelTopicReplyCommentUseCase(repoProvider.get());
  }

  /**
   * Resolution is deferred, because the provider is not called until get() runs.
   */
  public static DelTopicReplyCommentUseCase_Factory create(Provider<RepliesRepo> repoProvider) {
    return new DelTopicReplyCommentUseCase_Factory(repoProvider);
  }

  /**
   * Takes a RepliesRepo that is already resolved and never touches a provider.
   */
  public static DelTopicReplyCommentUseCase newDelTopicReplyCommentUseCase(RepliesRepo repo) {
    return new DelTopicReplyCommentUseCase(repo);
  }
}
