/*
 * Dagger factory for GetMyCreatedOfflineActUseCase. get() delegates to provideInstance, which
 * takes a repository from the provider on every call and builds a new use case. create() wraps a
 * provider in a factory. newGetMyCreatedOfflineActUseCase constructs a use case from a repository
 * supplied by the caller.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyCreatedOfflineActUseCase_Factory implements Factory<GetMyCreatedOfflineActUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public GetMyCreatedOfflineActUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyCreatedOfflineActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetMyCreatedOfflineActUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new GetMyCreatedOfflineActUseCase(repoProvider.get());
  }

  public static GetMyCreatedOfflineActUseCase_Factory create(
      Provider<OfflineActRepo> repoProvider) {
    return new GetMyCreatedOfflineActUseCase_Factory(repoProvider);
  }

  public static GetMyCreatedOfflineActUseCase newGetMyCreatedOfflineActUseCase(OfflineActRepo repo) {
    return new GetMyCreatedOfflineActUseCase(repo);
  }
}
