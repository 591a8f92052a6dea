/*
 * Builds PostPhotoWallVoteUseCase for Dagger. The instance path goes through the stored CommonRepo
 * provider, and the static helpers either wrap a provider in a factory or construct from a
 * repository.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostPhotoWallVoteUseCase_Factory implements Factory<PostPhotoWallVoteUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostPhotoWallVoteUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * A new use case is made on each call, with a fresh repository lookup from repoProvider, so no
   * instance is shared.
   */
  @Override
  public PostPhotoWallVoteUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostPhotoWallVoteUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostPhotoWallVoteUseCase(repoProvider.get());
  }

  public static PostPhotoWallVoteUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostPhotoWallVoteUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider lookup and uses the repository passed in.
   */
  public static PostPhotoWallVoteUseCase newPostPhotoWallVoteUseCase(CommonRepo repo) {
    return new PostPhotoWallVoteUseCase(repo);
  }
}
