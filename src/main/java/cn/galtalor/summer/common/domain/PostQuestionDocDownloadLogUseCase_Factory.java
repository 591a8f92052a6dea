/*
 * Creates PostQuestionDocDownloadLogUseCase instances for Dagger. The factory keeps only a
 * provider and obtains a CommonRepo from it inside provideInstance. Every get() call therefore
 * constructs a separate use case around whatever repository the provider hands back at that
 * moment.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostQuestionDocDownloadLogUseCase_Factory
    implements Factory<PostQuestionDocDownloadLogUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostQuestionDocDownloadLogUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostQuestionDocDownloadLogUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Static, so a caller can build the use case without first creating the factory.
   */
  public static PostQuestionDocDownloadLogUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new PostQuestionDocDownloadLogUseCase(repoProvider.get());
  }

  public static PostQuestionDocDownloadLogUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    return new PostQuestionDocDownloadLogUseCase_Factory(repoProvider);
  }

  /**
   * Constructs directly from a repository that is already resolved.
   */
  public static PostQuestionDocDownloadLogUseCase newPostQuestionDocDownloadLogUseCase(
      CommonRepo repo) {
    return new PostQuestionDocDownloadLogUseCase(repo);
  }
}
