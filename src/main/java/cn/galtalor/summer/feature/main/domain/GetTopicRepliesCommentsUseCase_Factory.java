/*
 * Lets Dagger build GetTopicRepliesCommentsUseCase from a Provider<RepliesRepo>. create() wraps
 * the provider, get() goes through provideInstance(), and newGetTopicRepliesCommentsUseCase()
 * skips the provider for a repo already in hand.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.RepliesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopicRepliesCommentsUseCase_Factory implements Factory<GetTopicRepliesCommentsUseCase> {
  /**
   * The provider is held rather than resolved, so no RepliesRepo is requested until the first
   * get().
   */
  private final Provider<RepliesRepo> repoProvider;

  public GetTopicRepliesCommentsUseCase_Factory(Provider<RepliesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTopicRepliesCommentsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetTopicRepliesCommentsUseCase provideInstance(Provider<RepliesRepo> repoProvider) {
    // Calls the provider once per instance, so whether two use cases share one RepliesRepo depends
    // on how that provider is scoped.
    return new GetTopicRepliesCommentsUseCase(repoProvider.get());
  }

  public static GetTopicRepliesCommentsUseCase_Factory create(Provider<RepliesRepo> repoProvider) {
    return new GetTopicRepliesCommentsUseCase_Factory(repoProvider);
  }

  public static GetTopicRepliesCommentsUseCase newGetTopicRepliesCommentsUseCase(RepliesRepo repo) {
    return new GetTopicRepliesCommentsUseCase(repo);
  }
}
