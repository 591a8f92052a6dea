/*
 * Dagger factory for ExitOfflineActUseCase. get() asks the provider for a repository on every call
 * and builds a new use case around it. create() wraps a provider in a factory.
 * newExitOfflineActUseCase skips the provider and takes a repository that is already built.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExitOfflineActUseCase_Factory implements Factory<ExitOfflineActUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public ExitOfflineActUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ExitOfflineActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static ExitOfflineActUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new ExitOfflineActUseCase(repoProvider.get());
  }

  public static ExitOfflineActUseCase_Factory create(Provider<OfflineActRepo> repoProvider) {
    return new ExitOfflineActUseCase_Factory(repoProvider);
  }

  public static ExitOfflineActUseCase newExitOfflineActUseCase(OfflineActRepo repo) {
    return new ExitOfflineActUseCase(repo);
  }
}
