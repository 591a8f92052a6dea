/*
 * Produces GetPopularityRankingUseCase for Dagger from a UserRepo provider. get() delegates to
 * provideInstance, which asks the provider for a repo and constructs a new use case on each call,
 * so no instance is shared between calls. create wraps a provider, and
 * newGetPopularityRankingUseCase uses a repo directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopularityRankingUseCase_Factory implements Factory<GetPopularityRankingUseCase> {
  /**
   * Kept final for the factory's lifetime.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetPopularityRankingUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetPopularityRankingUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetPopularityRankingUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetPopularityRankingUseCase(userRepoProvider.get());
  }

  public static GetPopularityRankingUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetPopularityRankingUseCase_Factory(userRepoProvider);
  }

  public static GetPopularityRankingUseCase newGetPopularityRankingUseCase(UserRepo userRepo) {
    return new GetPopularityRankingUseCase(userRepo);
  }
}
