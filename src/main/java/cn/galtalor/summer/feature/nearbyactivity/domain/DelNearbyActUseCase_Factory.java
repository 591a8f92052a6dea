/*
 * Injection factory for DelNearbyActUseCase: get() delegates to provideInstance, which reads one
 * repository from the provider and constructs a new use case each time. newDelNearbyActUseCase
 * builds directly from a given repository without any provider.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelNearbyActUseCase_Factory implements Factory<DelNearbyActUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public DelNearbyActUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelNearbyActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelNearbyActUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // The provider is queried on each call, so repository sharing follows the provider's scoping.
    return new DelNearbyActUseCase(repoProvider.get());
  }

  public static DelNearbyActUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new DelNearbyActUseCase_Factory(repoProvider);
  }

  public static DelNearbyActUseCase newDelNearbyActUseCase(CommonRepo repo) {
    return new DelNearbyActUseCase(repo);
  }
}
