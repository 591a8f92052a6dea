/*
 * Supplies GetSearchHotWordsUseCase to Dagger. Its one dependency is a Provider of ConfigRepo, not
 * InterestGroupRepo. get() delegates to provideInstance, which asks that provider for a repo and
 * builds a new use case on each call.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSearchHotWordsUseCase_Factory implements Factory<GetSearchHotWordsUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public GetSearchHotWordsUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSearchHotWordsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetSearchHotWordsUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetSearchHotWordsUseCase(repoProvider.get());
  }

  public static GetSearchHotWordsUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetSearchHotWordsUseCase_Factory(repoProvider);
  }

  /**
   * Builds from a ConfigRepo the caller already holds.
   */
  public static GetSearchHotWordsUseCase newGetSearchHotWordsUseCase(ConfigRepo repo) {
    return new GetSearchHotWordsUseCase(repo);
  }
}
