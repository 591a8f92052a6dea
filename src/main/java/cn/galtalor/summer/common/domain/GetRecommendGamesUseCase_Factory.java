/*
 * Dagger factory that produces GetRecommendGamesUseCase from a UserRepo provider. create stores
 * the provider, and get or provideInstance pull a repo from it each time a use case is
 * constructed.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecommendGamesUseCase_Factory implements Factory<GetRecommendGamesUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetRecommendGamesUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRecommendGamesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRecommendGamesUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetRecommendGamesUseCase(repoProvider.get());
  }

  public static GetRecommendGamesUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetRecommendGamesUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case directly for callers that already hold a UserRepo, so no provider
   * lookup happens.
   */
  public static GetRecommendGamesUseCase newGetRecommendGamesUseCase(UserRepo repo) {
    return new GetRecommendGamesUseCase(repo);
  }
}
