/*
 * Dagger factory for SearchInterestGroupsUseCase, wired to a ConfigRepo provider rather than an
 * InterestGroupRepo one.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInterestGroupsUseCase_Factory implements Factory<SearchInterestGroupsUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public SearchInterestGroupsUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Each call builds a new use case with the repository the provider yields at that time.
   */
  @Override
  public SearchInterestGroupsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SearchInterestGroupsUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new SearchInterestGroupsUseCase(repoProvider.get());
  }

  public static SearchInterestGroupsUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new SearchInterestGroupsUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a ConfigRepo.
   */
  public static SearchInterestGroupsUseCase newSearchInterestGroupsUseCase(ConfigRepo repo) {
    return new SearchInterestGroupsUseCase(repo);
  }
}
