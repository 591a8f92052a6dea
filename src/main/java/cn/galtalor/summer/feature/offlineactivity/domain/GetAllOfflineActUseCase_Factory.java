/*
 * Dagger factory for GetAllOfflineActUseCase. get() pulls a repository from the provider each time
 * and wraps it in a new use case, so two calls never share an instance. create() wraps a provider
 * in a factory. newGetAllOfflineActUseCase builds from a repository directly.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllOfflineActUseCase_Factory implements Factory<GetAllOfflineActUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public GetAllOfflineActUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllOfflineActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAllOfflineActUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new GetAllOfflineActUseCase(repoProvider.get());
  }

  public static GetAllOfflineActUseCase_Factory create(Provider<OfflineActRepo> repoProvider) {
    return new GetAllOfflineActUseCase_Factory(repoProvider);
  }

  public static GetAllOfflineActUseCase newGetAllOfflineActUseCase(OfflineActRepo repo) {
    return new GetAllOfflineActUseCase(repo);
  }
}
