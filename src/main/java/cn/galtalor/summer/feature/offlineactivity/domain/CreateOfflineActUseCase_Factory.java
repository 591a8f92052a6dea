/*
 * Dagger factory for CreateOfflineActUseCase. get() takes a repository from the provider on every
 * call and wraps it in a new use case, so this factory caches nothing. create() wraps a provider
 * in a factory. newCreateOfflineActUseCase builds directly from a repository that is already at
 * hand.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOfflineActUseCase_Factory implements Factory<CreateOfflineActUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public CreateOfflineActUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateOfflineActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static CreateOfflineActUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new CreateOfflineActUseCase(repoProvider.get());
  }

  public static CreateOfflineActUseCase_Factory create(Provider<OfflineActRepo> repoProvider) {
    return new CreateOfflineActUseCase_Factory(repoProvider);
  }

  public static CreateOfflineActUseCase newCreateOfflineActUseCase(OfflineActRepo repo) {
    return new CreateOfflineActUseCase(repo);
  }
}
