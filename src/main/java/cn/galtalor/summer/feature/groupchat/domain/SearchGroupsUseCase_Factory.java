/*
 * Provides SearchGroupsUseCase objects to Dagger by keeping a ConfigRepo Provider. get() routes
 * through provideInstance, which reads the provider once per call and passes the repo to a new use
 * case.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGroupsUseCase_Factory implements Factory<SearchGroupsUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public SearchGroupsUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchGroupsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SearchGroupsUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new SearchGroupsUseCase(repoProvider.get());
  }

  public static SearchGroupsUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new SearchGroupsUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a repo the caller already holds, with no Provider lookup.
   */
  public static SearchGroupsUseCase newSearchGroupsUseCase(ConfigRepo repo) {
    return new SearchGroupsUseCase(repo);
  }
}
