/*
 * Lets Dagger obtain GetPhotoWallVotesUseCase. get() builds one from the stored CommonRepo
 * provider; the static create and new methods cover wrapping a provider or passing a repository
 * directly.
 */
package cn.galtalor.summer.feature.photowall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhotoWallVotesUseCase_Factory implements Factory<GetPhotoWallVotesUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetPhotoWallVotesUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Every call constructs a separate use case and asks the provider for a repository anew, so
   * scoping is left entirely to that provider.
   */
  @Override
  public GetPhotoWallVotesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetPhotoWallVotesUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetPhotoWallVotesUseCase(repoProvider.get());
  }

  public static GetPhotoWallVotesUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetPhotoWallVotesUseCase_Factory(repoProvider);
  }

  /**
   * The provider is not used; the given repository goes straight into the constructor.
   */
  public static GetPhotoWallVotesUseCase newGetPhotoWallVotesUseCase(CommonRepo repo) {
    return new GetPhotoWallVotesUseCase(repo);
  }
}
