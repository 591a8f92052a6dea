/*
 * Dagger factory that creates GetSelectMyIdentitiesUseCase instances, each one built around
 * whatever repository its provider returns at that moment.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelectMyIdentitiesUseCase_Factory implements Factory<GetSelectMyIdentitiesUseCase> {
  /**
   * Held for the factory's lifetime and queried once per get, never cached here.
   */
  private final Provider<AnonymousIdentityRepo> repoProvider;

  public GetSelectMyIdentitiesUseCase_Factory(Provider<AnonymousIdentityRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSelectMyIdentitiesUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Static form of get that works with any provider; each call creates a fresh use case instead of
   * reusing an earlier one.
   */
  public static GetSelectMyIdentitiesUseCase provideInstance(Provider<AnonymousIdentityRepo> repoProvider) {
    return new GetSelectMyIdentitiesUseCase(repoProvider.get());
  }

  public static GetSelectMyIdentitiesUseCase_Factory create(
      Provider<AnonymousIdentityRepo> repoProvider) {
    return new GetSelectMyIdentitiesUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case directly from a repository that is already resolved, skipping the
   * provider.
   */
  public static GetSelectMyIdentitiesUseCase newGetSelectMyIdentitiesUseCase(
      AnonymousIdentityRepo repo) {
    return new GetSelectMyIdentitiesUseCase(repo);
  }
}
