/*
 * Dagger factory for PostRemarkNameUseCase. get() and provideInstance resolve a CommonRepo from
 * the provider on each call and pass it to the injected constructor, while create() only stores
 * the provider.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRemarkNameUseCase_Factory implements Factory<PostRemarkNameUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostRemarkNameUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostRemarkNameUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostRemarkNameUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostRemarkNameUseCase(repoProvider.get());
  }

  public static PostRemarkNameUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostRemarkNameUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider for callers that already have a repository in hand.
   */
  public static PostRemarkNameUseCase newPostRemarkNameUseCase(CommonRepo repo) {
    return new PostRemarkNameUseCase(repo);
  }
}
