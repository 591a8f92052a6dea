/*
 * Dagger factory for GetTopicReplyShareUseCase, backed by a Provider<RepliesRepo>. create() builds
 * the factory, get() forwards to provideInstance(), and newGetTopicReplyShareUseCase() constructs
 * a use case straight from a repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.RepliesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopicReplyShareUseCase_Factory implements Factory<GetTopicReplyShareUseCase> {
  /**
   * The provider is stored unresolved, so the RepliesRepo is obtained afresh on each build.
   */
  private final Provider<RepliesRepo> repoProvider;

  public GetTopicReplyShareUseCase_Factory(Provider<RepliesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTopicReplyShareUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetTopicReplyShareUseCase provideInstance(Provider<RepliesRepo> repoProvider) {
    // Each call makes a new use case around whatever RepliesRepo the provider returns at that
    // moment.
    return new GetTopicReplyShareUseCase(repoProvider.get());
  }

  public static GetTopicReplyShareUseCase_Factory create(Provider<RepliesRepo> repoProvider) {
    return new GetTopicReplyShareUseCase_Factory(repoProvider);
  }

  public static GetTopicReplyShareUseCase newGetTopicReplyShareUseCase(RepliesRepo repo) {
    return new GetTopicReplyShareUseCase(repo);
  }
}
