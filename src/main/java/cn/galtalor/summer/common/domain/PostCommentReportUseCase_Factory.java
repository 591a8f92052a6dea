/*
 * Supplies PostCommentReportUseCase objects to Dagger, building each one from a CommonRepo. get()
 * goes through provideInstance, which asks the held provider for a repository on every call, so
 * each get() returns a new use case.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCommentReportUseCase_Factory implements Factory<PostCommentReportUseCase> {
  /**
   * Kept for the life of the factory and only queried later, inside provideInstance, not at
   * construction.
   */
  private final Provider<CommonRepo> repoProvider;

  public PostCommentReportUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostCommentReportUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostCommentReportUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostCommentReportUseCase(repoProvider.get());
  }

  public static PostCommentReportUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostCommentReportUseCase_Factory(repoProvider);
  }

  /**
   * Builds from an already-resolved repository and skips the provider entirely.
   */
  public static PostCommentReportUseCase newPostCommentReportUseCase(CommonRepo repo) {
    return new PostCommentReportUseCase(repo);
  }
}
