/*
 * Dagger factory building GetCommonRecommendUseCase from a Provider of UserRepo, with instance and
 * static creation paths.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommonRecommendUseCase_Factory implements Factory<GetCommonRecommendUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetCommonRecommendUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCommonRecommendUseCase get() {
    // Delegates to provideInstance, so each call yields a new use case holding the repo the
    // provider returns then.
    return provideInstance(repoProvider);
  }

  public static GetCommonRecommendUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetCommonRecommendUseCase(repoProvider.get());
  }

  /**
   * Wraps a provider in a factory; no use case is built until get() runs.
   */
  public static GetCommonRecommendUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetCommonRecommendUseCase_Factory(repoProvider);
  }

  public static GetCommonRecommendUseCase newGetCommonRecommendUseCase(UserRepo repo) {
    return new GetCommonRecommendUseCase(repo);
  }
}
