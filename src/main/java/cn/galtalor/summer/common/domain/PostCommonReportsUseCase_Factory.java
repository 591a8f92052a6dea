/*
 * Lets Dagger create PostCommonReportsUseCase instances. get() delegates to provideInstance, which
 * resolves a CommonRepo from the provider and constructs a new use case each time it runs.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCommonReportsUseCase_Factory implements Factory<PostCommonReportsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostCommonReportsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostCommonReportsUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() once per invocation, so the repository is resolved when each use case
   * is created.
   */
  public static PostCommonReportsUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostCommonReportsUseCase(repoProvider.get());
  }

  public static PostCommonReportsUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostCommonReportsUseCase_Factory(repoProvider);
  }

  /**
   * Performs the same construction without a provider.
   */
  public static PostCommonReportsUseCase newPostCommonReportsUseCase(CommonRepo repo) {
    return new PostCommonReportsUseCase(repo);
  }
}
