/*
 * Dagger factory wiring NearbySchoolsUseCase to a Provider of NearbyRepo. Nothing is resolved when
 * the factory is created; each get() calls provideInstance, which asks the provider for a
 * repository and wraps it in a new use case. newNearbySchoolsUseCase accepts a repository
 * directly.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbySchoolsUseCase_Factory implements Factory<NearbySchoolsUseCase> {
  private final Provider<NearbyRepo> repoProvider;

  public NearbySchoolsUseCase_Factory(Provider<NearbyRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public NearbySchoolsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static NearbySchoolsUseCase provideInstance(Provider<NearbyRepo> repoProvider) {
    return new NearbySchoolsUseCase(repoProvider.get());
  }

  public static NearbySchoolsUseCase_Factory create(Provider<NearbyRepo> repoProvider) {
    return new NearbySchoolsUseCase_Factory(repoProvider);
  }

  public static NearbySchoolsUseCase newNearbySchoolsUseCase(NearbyRepo repo) {
    return new NearbySchoolsUseCase(repo);
  }
}
