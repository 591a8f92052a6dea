/*
 * Dagger factory for GetRecommendUsersUseCase built around a UserRepo provider. get delegates to
 * provideInstance, which asks the provider for a repo and constructs a new use case each time.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecommendUsersUseCase_Factory implements Factory<GetRecommendUsersUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetRecommendUsersUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRecommendUsersUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRecommendUsersUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetRecommendUsersUseCase(repoProvider.get());
  }

  public static GetRecommendUsersUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetRecommendUsersUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from an existing repo, with no provider involved.
   */
  public static GetRecommendUsersUseCase newGetRecommendUsersUseCase(UserRepo repo) {
    return new GetRecommendUsersUseCase(repo);
  }
}
