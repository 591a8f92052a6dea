/*
 * Builds PostSelfQAUseCase objects for Dagger by pulling a CommonRepo from the held provider on
 * each get() and constructing a new use case with it.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSelfQAUseCase_Factory implements Factory<PostSelfQAUseCase> {
  /**
   * Resolution of the repository is deferred to provideInstance.
   */
  private final Provider<CommonRepo> repoProvider;

  public PostSelfQAUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostSelfQAUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostSelfQAUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostSelfQAUseCase(repoProvider.get());
  }

  public static PostSelfQAUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostSelfQAUseCase_Factory(repoProvider);
  }

  /**
   * Used when the repository is already available and no provider is involved.
   */
  public static PostSelfQAUseCase newPostSelfQAUseCase(CommonRepo repo) {
    return new PostSelfQAUseCase(repo);
  }
}
