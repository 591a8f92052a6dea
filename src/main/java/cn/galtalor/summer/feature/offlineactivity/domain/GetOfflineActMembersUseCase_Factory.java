/*
 * Dagger factory for GetOfflineActMembersUseCase. Every get() call takes a repository from the
 * provider and constructs a new use case through provideInstance. create() wraps a provider in a
 * factory. newGetOfflineActMembersUseCase builds one from a repository passed in directly.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfflineActMembersUseCase_Factory implements Factory<GetOfflineActMembersUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public GetOfflineActMembersUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetOfflineActMembersUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetOfflineActMembersUseCase provideInstance(Provider<OfflineActRepo> repoProvider) {
    return new GetOfflineActMembersUseCase(repoProvider.get());
  }

  public static GetOfflineActMembersUseCase_Factory create(Provider<OfflineActRepo> repoProvider) {
    return new GetOfflineActMembersUseCase_Factory(repoProvider);
  }

  public static GetOfflineActMembersUseCase newGetOfflineActMembersUseCase(OfflineActRepo repo) {
    return new GetOfflineActMembersUseCase(repo);
  }
}
