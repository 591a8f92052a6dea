/*
 * Dagger factory for GetStoreIdentitiesUseCase. Each get pulls a repository from the stored
 * provider and builds a new use case with it.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoreIdentitiesUseCase_Factory implements Factory<GetStoreIdentitiesUseCase> {
  /**
   * Looked up on every get, so the repository's sharing follows the scope given to this provider.
   */
  private final Provider<AnonymousIdentityRepo> repoProvider;

  public GetStoreIdentitiesUseCase_Factory(Provider<AnonymousIdentityRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetStoreIdentitiesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetStoreIdentitiesUseCase provideInstance(Provider<AnonymousIdentityRepo> repoProvider) {
    // Shared by get and by any caller holding a provider; it never caches the instance it returns.
    return new GetStoreIdentitiesUseCase(repoProvider.get());
  }

  public static GetStoreIdentitiesUseCase_Factory create(
      Provider<AnonymousIdentityRepo> repoProvider) {
    return new GetStoreIdentitiesUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a repository already in hand, with no provider lookup.
   */
  public static GetStoreIdentitiesUseCase newGetStoreIdentitiesUseCase(AnonymousIdentityRepo repo) {
    return new GetStoreIdentitiesUseCase(repo);
  }
}
