/*
 * Dagger factory for GetOfflineActShareInfoUseCase. get() goes through provideInstance, which
 * pulls a repository from the provider on every call and wraps it in a new use case, so no
 * instance is kept here. create() wraps a provider in a factory. newGetOfflineActShareInfoUseCase
 * constructs from a repository the caller supplies.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfflineActShareInfoUseCase_Factory implements Factory<GetOfflineActShareInfoUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public GetOfflineActShareInfoUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetOfflineActShareInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetOfflineActShareInfoUseCase provideInstance(
      Provider<OfflineActRepo> repoProvider) {
    return new GetOfflineActShareInfoUseCase(repoProvider.get());
  }

  public static GetOfflineActShareInfoUseCase_Factory create(
      Provider<OfflineActRepo> repoProvider) {
    return new GetOfflineActShareInfoUseCase_Factory(repoProvider);
  }

  public static GetOfflineActShareInfoUseCase newGetOfflineActShareInfoUseCase(OfflineActRepo repo) {
    return new GetOfflineActShareInfoUseCase(repo);
  }
}
