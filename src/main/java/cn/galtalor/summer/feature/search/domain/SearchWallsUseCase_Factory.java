/*
 * Produces SearchWallsUseCase objects for the injector from a Provider of ConfigRepo. A new
 * instance is created on each get, with a repo requested from the provider every time. create
 * holds the provider only, and newSearchWallsUseCase accepts a repo directly.
 */
package cn.galtalor.summer.feature.search.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchWallsUseCase_Factory implements Factory<SearchWallsUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public SearchWallsUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchWallsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SearchWallsUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new SearchWallsUseCase(repoProvider.get());
  }

  public static SearchWallsUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new SearchWallsUseCase_Factory(repoProvider);
  }

  public static SearchWallsUseCase newSearchWallsUseCase(ConfigRepo repo) {
    return new SearchWallsUseCase(repo);
  }
}
