/*
 * Builds PostRepliesCommentsUseCase for Dagger from a stored RepliesRepo provider; get() goes
 * through provideInstance, which resolves the provider at call time and constructs a new use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.RepliesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRepliesCommentsUseCase_Factory implements Factory<PostRepliesCommentsUseCase> {
  /**
   * Set once in the constructor and reused by every get() call.
   */
  private final Provider<RepliesRepo> repliesRepoProvider;

  public PostRepliesCommentsUseCase_Factory(Provider<RepliesRepo> repliesRepoProvider) {
    this.repliesRepoProvider = repliesRepoProvider;
  }

  @Override
  public PostRepliesCommentsUseCase get() {
    return provideInstance(repliesRepoProvider);
  }

  public static PostRepliesCommentsUseCase provideInstance(Provider<RepliesRepo> repliesRepoProvider) {
    return new PostRepliesCommentsUseCase(repliesRepoProvider.get());
  }

  public static PostRepliesCommentsUseCase_Factory create(Provider<RepliesRepo> repliesRepoProvider) {
    return new PostRepliesCommentsUseCase_Factory(repliesRepoProvider);
  }

  /**
   * Builds directly from a RepliesRepo the caller supplies, bypassing the provider.
   */
  public static PostRepliesCommentsUseCase newPostRepliesCommentsUseCase(RepliesRepo repliesRepo) {
    return new PostRepliesCommentsUseCase(repliesRepo);
  }
}
