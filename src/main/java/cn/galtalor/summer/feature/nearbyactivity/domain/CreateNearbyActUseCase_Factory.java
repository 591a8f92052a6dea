/*
 * Supplies CreateNearbyActUseCase objects to dependency injection. Each get() goes through
 * provideInstance, which pulls a repository from the stored provider and wraps it in a new use
 * case; create and newCreateNearbyActUseCase are static entry points for the factory and the plain
 * object.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNearbyActUseCase_Factory implements Factory<CreateNearbyActUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public CreateNearbyActUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateNearbyActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static CreateNearbyActUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // A new use case is built per call, even when the provider returns the same repository.
    return new CreateNearbyActUseCase(repoProvider.get());
  }

  public static CreateNearbyActUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new CreateNearbyActUseCase_Factory(repoProvider);
  }

  public static CreateNearbyActUseCase newCreateNearbyActUseCase(CommonRepo repo) {
    return new CreateNearbyActUseCase(repo);
  }
}
