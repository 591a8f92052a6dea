package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NearbyUseCase instances for Dagger from a Provider of NearbyRepo. get() delegates to
 * provideInstance, which fetches a repo from the provider on every call and constructs a new use
 * case with it.
 */
public final class NearbyUseCase_Factory implements Factory<NearbyUseCase> {
  private final Provider<NearbyRepo> nearbyRepoProvider;

  public NearbyUseCase_Factory(Provider<NearbyRepo> nearbyRepoProvider) {
    this.nearbyRepoProvider = nearbyRepoProvider;
  }

  @Override
  public NearbyUseCase get() {
    return provideInstance(nearbyRepoProvider);
  }

  public static NearbyUseCase provideInstance(Provider<NearbyRepo> nearbyRepoProvider) {
    return new NearbyUseCase(nearbyRepoProvider.get());
  }

  public static NearbyUseCase_Factory create(Provider<NearbyRepo> nearbyRepoProvider) {
    return new NearbyUseCase_Factory(nearbyRepoProvider);
  }

  /**
   * Takes a ready NearbyRepo and skips the provider.
   */
  public static NearbyUseCase newNearbyUseCase(NearbyRepo nearbyRepo) {
    return new NearbyUseCase(nearbyRepo);
  }
}
