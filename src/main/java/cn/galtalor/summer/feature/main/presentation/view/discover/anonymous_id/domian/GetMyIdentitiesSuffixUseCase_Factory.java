/*
 * Dagger factory for GetMyIdentitiesSuffixUseCase. It keeps a provider for the repository, and on
 * every get it asks that provider for a repository and passes the result to the use case
 * constructor, so every call returns a new instance.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyIdentitiesSuffixUseCase_Factory implements Factory<GetMyIdentitiesSuffixUseCase> {
  /**
   * This provider is asked again on every get, so whether two use cases share one repository
   * depends on how the provider is scoped.
   */
  private final Provider<AnonymousIdentityRepo> repoProvider;

  public GetMyIdentitiesSuffixUseCase_Factory(Provider<AnonymousIdentityRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyIdentitiesSuffixUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetMyIdentitiesSuffixUseCase provideInstance(Provider<AnonymousIdentityRepo> repoProvider) {
    return new GetMyIdentitiesSuffixUseCase(repoProvider.get());
  }

  public static GetMyIdentitiesSuffixUseCase_Factory create(
      Provider<AnonymousIdentityRepo> repoProvider) {
    return new GetMyIdentitiesSuffixUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, with no provider involved.
   */
  public static GetMyIdentitiesSuffixUseCase newGetMyIdentitiesSuffixUseCase(
      AnonymousIdentityRepo repo) {
    return new GetMyIdentitiesSuffixUseCase(repo);
  }
}
