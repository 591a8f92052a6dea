/*
 * Creates DeletePhotoWallUseCase for Dagger. get() builds from the stored CommonRepo provider,
 * create wraps a provider in a new factory, and newDeletePhotoWallUseCase constructs from a
 * concrete repository.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePhotoWallUseCase_Factory implements Factory<DeletePhotoWallUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public DeletePhotoWallUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Not a singleton: every call makes a new use case and queries repoProvider again.
   */
  @Override
  public DeletePhotoWallUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DeletePhotoWallUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new DeletePhotoWallUseCase(repoProvider.get());
  }

  public static DeletePhotoWallUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new DeletePhotoWallUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider; the caller supplies the repository.
   */
  public static DeletePhotoWallUseCase newDeletePhotoWallUseCase(CommonRepo repo) {
    return new DeletePhotoWallUseCase(repo);
  }
}
