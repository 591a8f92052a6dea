/*
 * Dagger factory for GetRecommendHobbiesUseCase that wraps a UserRepo provider and keeps no
 * instance of its own, so every get() yields a new use case.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecommendHobbiesUseCase_Factory implements Factory<GetRecommendHobbiesUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetRecommendHobbiesUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRecommendHobbiesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRecommendHobbiesUseCase provideInstance(Provider<UserRepo> repoProvider) {
    // The repo is taken from repoProvider at this point; with an unscoped binding, each use case
    // may also receive its own repo.
    return new GetRecommendHobbiesUseCase(repoProvider.get());
  }

  public static GetRecommendHobbiesUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetRecommendHobbiesUseCase_Factory(repoProvider);
  }

  public static GetRecommendHobbiesUseCase newGetRecommendHobbiesUseCase(UserRepo repo) {
    return new GetRecommendHobbiesUseCase(repo);
  }
}
