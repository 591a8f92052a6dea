/*
 * Supplies PostRepliesVotesUseCase objects for dependency injection by holding a RepliesRepo
 * provider and constructing a new use case on each request. get() and provideInstance() resolve
 * the repository from the provider at call time, while newPostRepliesVotesUseCase() takes an
 * already built repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.RepliesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRepliesVotesUseCase_Factory implements Factory<PostRepliesVotesUseCase> {
  private final Provider<RepliesRepo> repliesRepoProvider;

  public PostRepliesVotesUseCase_Factory(Provider<RepliesRepo> repliesRepoProvider) {
    this.repliesRepoProvider = repliesRepoProvider;
  }

  @Override
  public PostRepliesVotesUseCase get() {
    // Each call yields a separate use case; no instance is cached.
    return provideInstance(repliesRepoProvider);
  }

  public static PostRepliesVotesUseCase provideInstance(Provider<RepliesRepo> repliesRepoProvider) {
    return new PostRepliesVotesUseCase(repliesRepoProvider.get());
  }

  public static PostRepliesVotesUseCase_Factory create(Provider<RepliesRepo> repliesRepoProvider) {
    return new PostRepliesVotesUseCase_Factory(repliesRepoProvider);
  }

  public static PostRepliesVotesUseCase newPostRepliesVotesUseCase(RepliesRepo repliesRepo) {
    return new PostRepliesVotesUseCase(repliesRepo);
  }
}
