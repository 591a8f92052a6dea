/*
 * Dagger factory for GetOfflineActMembersSimpleUseCase. get() routes through provideInstance,
 * which calls the provider on each request for a repository and builds a new use case, so nothing
 * is cached. create() wraps a provider in a factory. newGetOfflineActMembersSimpleUseCase builds
 * straight from a repository that the caller already holds.
 */
package cn.galtalor.summer.feature.offlineactivity.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfflineActMembersSimpleUseCase_Factory implements Factory<GetOfflineActMembersSimpleUseCase> {
  private final Provider<OfflineActRepo> repoProvider;

  public GetOfflineActMembersSimpleUseCase_Factory(Provider<OfflineActRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetOfflineActMembersSimpleUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetOfflineActMembersSimpleUseCase provideInstance(
      Provider<OfflineActRepo> repoProvider) {
    return new GetOfflineActMembersSimpleUseCase(repoProvider.get());
  }

  public static GetOfflineActMembersSimpleUseCase_Factory create(
      Provider<OfflineActRepo> repoProvider) {
    return new GetOfflineActMembersSimpleUseCase_Factory(repoProvider);
  }

  public static GetOfflineActMembersSimpleUseCase newGetOfflineActMembersSimpleUseCase(
      OfflineActRepo repo) {
    return new GetOfflineActMembersSimpleUseCase(repo);
  }
}
