/*
 * Dagger factory for DelOfflineActUseCase. Each get() call fetches a repository from the provider
 * and builds a new use case, and nothing is reused between calls. create() wraps a provider, and
 * newDelOfflineActUseCase builds from a repository directly.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelOfflineActUseCase_Factory implements Factory<DelOfflineActUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public DelOfflineActUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelOfflineActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelOfflineActUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new DelOfflineActUseCase(repoProvider.get());
  }

  public static DelOfflineActUseCase_Factory create(Provider<OfflineActRepo> repoProvider) {
    return new DelOfflineActUseCase_Factory(repoProvider);
  }

  public static DelOfflineActUseCase newDelOfflineActUseCase(OfflineActRepo repo) {
    return new DelOfflineActUseCase(repo);
  }
}
