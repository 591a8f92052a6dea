/*
 * Supplies SearchSecretsUseCase objects to the injector, backed by a Provider of ConfigRepo. get
 * never caches: every call constructs a new use case with a repo freshly taken from the provider.
 * create just wraps the provider, and newSearchSecretsUseCase builds from a given repo.
 */
package cn.galtalor.summer.feature.search.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSecretsUseCase_Factory implements Factory<SearchSecretsUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public SearchSecretsUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchSecretsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SearchSecretsUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new SearchSecretsUseCase(repoProvider.get());
  }

  public static SearchSecretsUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new SearchSecretsUseCase_Factory(repoProvider);
  }

  public static SearchSecretsUseCase newSearchSecretsUseCase(ConfigRepo repo) {
    return new SearchSecretsUseCase(repo);
  }
}
