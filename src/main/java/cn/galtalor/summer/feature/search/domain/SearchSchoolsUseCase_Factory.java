/*
 * Builds SearchSchoolsUseCase objects for the injector from a Provider of NearbyRepo. Each get
 * call returns a new use case and pulls a repo from the provider again. create only stores the
 * provider, and newSearchSchoolsUseCase skips the provider for a repo already in hand.
 */
package cn.galtalor.summer.feature.search.domain;

import cn.galtalor.summer.feature.main.data.NearbyRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSchoolsUseCase_Factory implements Factory<SearchSchoolsUseCase> {
  private final Provider<NearbyRepo> repoProvider;

  public SearchSchoolsUseCase_Factory(Provider<NearbyRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchSchoolsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SearchSchoolsUseCase provideInstance(Provider<NearbyRepo> repoProvider) {
    return new SearchSchoolsUseCase(repoProvider.get());
  }

  public static SearchSchoolsUseCase_Factory create(Provider<NearbyRepo> repoProvider) {
    return new SearchSchoolsUseCase_Factory(repoProvider);
  }

  public static SearchSchoolsUseCase newSearchSchoolsUseCase(NearbyRepo repo) {
    return new SearchSchoolsUseCase(repo);
  }
}
