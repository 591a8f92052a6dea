/*
 * Dagger factory for PostVideoTrendsUseCase. The constructor or create() stores the provider, and
 * each get() runs provideInstance, which fetches a CommonRepo and wraps it in a new use case.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostVideoTrendsUseCase_Factory implements Factory<PostVideoTrendsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostVideoTrendsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostVideoTrendsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostVideoTrendsUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostVideoTrendsUseCase(repoProvider.get());
  }

  public static PostVideoTrendsUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostVideoTrendsUseCase_Factory(repoProvider);
  }

  /**
   * Alternative path that takes the repository directly.
   */
  public static PostVideoTrendsUseCase newPostVideoTrendsUseCase(CommonRepo repo) {
    return new PostVideoTrendsUseCase(repo);
  }
}
