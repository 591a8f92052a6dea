/*
 * Creates SearchCommonTopicsUseCase instances for the dependency injector from a Provider of
 * ConfigRepo. get builds a fresh use case on each call and asks the provider for a repo each time.
 * create only wraps a provider, while newSearchCommonTopicsUseCase takes a repo directly.
 */
package cn.galtalor.summer.feature.search.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCommonTopicsUseCase_Factory implements Factory<SearchCommonTopicsUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public SearchCommonTopicsUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchCommonTopicsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SearchCommonTopicsUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new SearchCommonTopicsUseCase(repoProvider.get());
  }

  public static SearchCommonTopicsUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new SearchCommonTopicsUseCase_Factory(repoProvider);
  }

  public static SearchCommonTopicsUseCase newSearchCommonTopicsUseCase(ConfigRepo repo) {
    return new SearchCommonTopicsUseCase(repo);
  }
}
