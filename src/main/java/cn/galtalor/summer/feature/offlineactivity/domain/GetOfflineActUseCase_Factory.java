/*
 * Builds GetOfflineActUseCase instances for Dagger: create wraps a provider of OfflineActRepo, and
 * each get() asks that provider for a repo and passes it to a new use case.
 * newGetOfflineActUseCase skips the provider and takes a repo directly.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfflineActUseCase_Factory implements Factory<GetOfflineActUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public GetOfflineActUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetOfflineActUseCase get() {
    // No instance is cached here, so every get() yields a new use case.
    return provideInstance(repoProvider);
  }

  public static GetOfflineActUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new GetOfflineActUseCase(repoProvider.get());
  }

  public static GetOfflineActUseCase_Factory create(Provider<OfflineActRepo> repoProvider) {
    return new GetOfflineActUseCase_Factory(repoProvider);
  }

  /** Proxies {@link GetOfflineActUseCase#GetOfflineActUseCase} */
  public static GetOfflineActUseCase newGetOfflineActUseCase(OfflineActRepo repo) {
    return new GetOfflineActUseCase(repo);
  }
}
