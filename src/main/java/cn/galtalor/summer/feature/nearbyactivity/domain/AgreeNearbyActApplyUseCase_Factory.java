/*
 * Builds AgreeNearbyActApplyUseCase instances for dependency injection from a Provider of
 * CommonRepo. get() and provideInstance always construct a fresh use case, while
 * newAgreeNearbyActApplyUseCase takes a ready repository and bypasses the provider entirely.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreeNearbyActApplyUseCase_Factory implements Factory<AgreeNearbyActApplyUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public AgreeNearbyActApplyUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AgreeNearbyActApplyUseCase get() {
    return provideInstance(repoProvider);
  }

  public static AgreeNearbyActApplyUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // The provider is asked for a repository on every call, so whether use cases share one
    // repository depends only on how that provider is scoped.
    return new AgreeNearbyActApplyUseCase(repoProvider.get());
  }

  public static AgreeNearbyActApplyUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new AgreeNearbyActApplyUseCase_Factory(repoProvider);
  }

  public static AgreeNearbyActApplyUseCase newAgreeNearbyActApplyUseCase(CommonRepo repo) {
    return new AgreeNearbyActApplyUseCase(repo);
  }
}
