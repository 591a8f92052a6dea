/*
 * Builds UpdateOfflineActUseCase instances for Dagger: create wraps a provider of OfflineActRepo,
 * and each get() takes a repo from that provider and passes it to a new use case.
 * newUpdateOfflineActUseCase takes the repo directly instead.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOfflineActUseCase_Factory implements Factory<UpdateOfflineActUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public UpdateOfflineActUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateOfflineActUseCase get() {
    // No instance is kept, so every get() returns a fresh use case with whatever repo the provider
    // gives.
    return provideInstance(repoProvider);
  }

  public static UpdateOfflineActUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new UpdateOfflineActUseCase(repoProvider.get());
  }

  public static UpdateOfflineActUseCase_Factory create(Provider<OfflineActRepo> repoProvider) {
    return new UpdateOfflineActUseCase_Factory(repoProvider);
  }

  /** Proxies {@link UpdateOfflineActUseCase#UpdateOfflineActUseCase} */
  public static UpdateOfflineActUseCase newUpdateOfflineActUseCase(OfflineActRepo repo) {
    return new UpdateOfflineActUseCase(repo);
  }
}
