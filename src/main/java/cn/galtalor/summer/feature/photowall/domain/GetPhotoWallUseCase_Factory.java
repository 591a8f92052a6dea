/*
 * Provides GetPhotoWallUseCase to Dagger, either through get() on a factory holding a CommonRepo
 * provider or through static helpers that wrap a provider or take a repository.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhotoWallUseCase_Factory implements Factory<GetPhotoWallUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetPhotoWallUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Each call yields a new use case and a fresh repoProvider.get() lookup; nothing is kept between
   * calls.
   */
  @Override
  public GetPhotoWallUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetPhotoWallUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetPhotoWallUseCase(repoProvider.get());
  }

  public static GetPhotoWallUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetPhotoWallUseCase_Factory(repoProvider);
  }

  /**
   * Constructs from a supplied repository without a provider.
   */
  public static GetPhotoWallUseCase newGetPhotoWallUseCase(CommonRepo repo) {
    return new GetPhotoWallUseCase(repo);
  }
}
