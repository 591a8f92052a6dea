/*
 * Provides PostVideoTrendsVoteUseCase to Dagger. No repository is fetched when the factory is
 * made. Each get() calls provideInstance, which asks the provider for a CommonRepo and builds a
 * separate use case around it.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostVideoTrendsVoteUseCase_Factory implements Factory<PostVideoTrendsVoteUseCase> {
  /**
   * Final, so a factory uses the same provider for its whole life.
   */
  private final Provider<CommonRepo> repoProvider;

  public PostVideoTrendsVoteUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostVideoTrendsVoteUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostVideoTrendsVoteUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostVideoTrendsVoteUseCase(repoProvider.get());
  }

  public static PostVideoTrendsVoteUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostVideoTrendsVoteUseCase_Factory(repoProvider);
  }

  /**
   * Constructs from a supplied repository without the provider.
   */
  public static PostVideoTrendsVoteUseCase newPostVideoTrendsVoteUseCase(CommonRepo repo) {
    return new PostVideoTrendsVoteUseCase(repo);
  }
}
