/*
 * Factory for PostRepliesReportsUseCase. get() takes a RepliesRepo from the stored provider and
 * builds a new use case on every call. newPostRepliesReportsUseCase instead builds one from a
 * repository the caller already has.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.data.RepliesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRepliesReportsUseCase_Factory implements Factory<PostRepliesReportsUseCase> {
  /**
   * Kept as a Provider so the repository lookup happens per use case, not when the factory is
   * created.
   */
  private final Provider<RepliesRepo> repliesRepoProvider;

  public PostRepliesReportsUseCase_Factory(Provider<RepliesRepo> repliesRepoProvider) {
    this.repliesRepoProvider = repliesRepoProvider;
  }

  @Override
  public PostRepliesReportsUseCase get() {
    return provideInstance(repliesRepoProvider);
  }

  public static PostRepliesReportsUseCase provideInstance(Provider<RepliesRepo> repliesRepoProvider) {
    // Each use case gets whatever the provider returns at that moment, so every call to get()
    // yields a distinct use case object.
    return new PostRepliesReportsUseCase(repliesRepoProvider.get());
  }

  public static PostRepliesReportsUseCase_Factory create(Provider<RepliesRepo> repliesRepoProvider) {
    return new PostRepliesReportsUseCase_Factory(repliesRepoProvider);
  }

  public static PostRepliesReportsUseCase newPostRepliesReportsUseCase(RepliesRepo repliesRepo) {
    return new PostRepliesReportsUseCase(repliesRepo);
  }
}
