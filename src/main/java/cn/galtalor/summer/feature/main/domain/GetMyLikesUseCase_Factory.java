/*
 * Dagger factory for GetMyLikesUseCase backed by a Provider of UserRepo. get() delegates to
 * provideInstance, which reads the provider on every call and constructs a new use case around the
 * repository it returns, so no instance is cached.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyLikesUseCase_Factory implements Factory<GetMyLikesUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetMyLikesUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetMyLikesUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetMyLikesUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetMyLikesUseCase(userRepoProvider.get());
  }

  public static GetMyLikesUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetMyLikesUseCase_Factory(userRepoProvider);
  }

  /**
   * Builds directly from a repository the caller supplies, bypassing the provider.
   */
  public static GetMyLikesUseCase newGetMyLikesUseCase(UserRepo repo) {
    return new GetMyLikesUseCase(repo);
  }
}
