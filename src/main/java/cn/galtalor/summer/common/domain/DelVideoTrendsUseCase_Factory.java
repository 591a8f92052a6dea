/*
 * Dagger factory for DelVideoTrendsUseCase that pulls CommonRepo from a Provider, with static
 * helpers for building with or without one.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelVideoTrendsUseCase_Factory implements Factory<DelVideoTrendsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public DelVideoTrendsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelVideoTrendsUseCase get() {
    // Each call takes a repo from the provider and builds a new use case, so whether the repo is
    // shared depends on the provider's scoping.
    return provideInstance(repoProvider);
  }

  public static DelVideoTrendsUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new DelVideoTrendsUseCase(repoProvider.get());
  }

  public static DelVideoTrendsUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new DelVideoTrendsUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a repo already in hand, skipping the provider.
   */
  public static DelVideoTrendsUseCase newDelVideoTrendsUseCase(CommonRepo repo) {
    return new DelVideoTrendsUseCase(repo);
  }
}
