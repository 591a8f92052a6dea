/*
 * Lets Dagger build CommentPhotoWallUseCase. An instance keeps a CommonRepo provider for get(),
 * while the static helpers either wrap a provider or construct directly from a repository already
 * in hand.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentPhotoWallUseCase_Factory implements Factory<CommentPhotoWallUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public CommentPhotoWallUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Each call builds a fresh use case and asks the provider for a repository again, so nothing is
   * cached here; any sharing depends on the provider's scope.
   */
  @Override
  public CommentPhotoWallUseCase get() {
    return provideInstance(repoProvider);
  }

  public static CommentPhotoWallUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new CommentPhotoWallUseCase(repoProvider.get());
  }

  public static CommentPhotoWallUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new CommentPhotoWallUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider entirely and uses the given repository as is.
   */
  public static CommentPhotoWallUseCase newCommentPhotoWallUseCase(CommonRepo repo) {
    return new CommentPhotoWallUseCase(repo);
  }
}
