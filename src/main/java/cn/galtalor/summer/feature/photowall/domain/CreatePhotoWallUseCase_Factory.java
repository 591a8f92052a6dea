/*
 * Supplies CreatePhotoWallUseCase to Dagger. The factory object holds a CommonRepo provider, and
 * the static methods give two other routes: wrapping a provider, or constructing from a repository
 * directly.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePhotoWallUseCase_Factory implements Factory<CreatePhotoWallUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public CreatePhotoWallUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Builds a new instance on every call, pulling a repository from the provider each time rather
   * than reusing one.
   */
  @Override
  public CreatePhotoWallUseCase get() {
    return provideInstance(repoProvider);
  }

  public static CreatePhotoWallUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new CreatePhotoWallUseCase(repoProvider.get());
  }

  public static CreatePhotoWallUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new CreatePhotoWallUseCase_Factory(repoProvider);
  }

  /**
   * Uses the passed repository directly, with no provider lookup.
   */
  public static CreatePhotoWallUseCase newCreatePhotoWallUseCase(CommonRepo repo) {
    return new CreatePhotoWallUseCase(repo);
  }
}
