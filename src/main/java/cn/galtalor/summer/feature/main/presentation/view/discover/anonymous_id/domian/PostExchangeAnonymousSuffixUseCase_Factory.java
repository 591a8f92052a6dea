/*
 * Dagger factory for PostExchangeAnonymousSuffixUseCase. It holds a provider for the repository,
 * and each get asks that provider for a repository and builds a new use case around it.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostExchangeAnonymousSuffixUseCase_Factory implements Factory<PostExchangeAnonymousSuffixUseCase> {
  /**
   * Consulted once per get, so whether instances share a repository depends on how this provider
   * is scoped.
   */
  private final Provider<AnonymousIdentityRepo> repoProvider;

  public PostExchangeAnonymousSuffixUseCase_Factory(Provider<AnonymousIdentityRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostExchangeAnonymousSuffixUseCase get() {
    // Delegates to the static provideInstance, so both paths build the object in exactly the same
    // way.
    return provideInstance(repoProvider);
  }

  public static PostExchangeAnonymousSuffixUseCase provideInstance(Provider<AnonymousIdentityRepo> repoProvider) {
    return new PostExchangeAnonymousSuffixUseCase(repoProvider.get());
  }

  public static PostExchangeAnonymousSuffixUseCase_Factory create(
      Provider<AnonymousIdentityRepo> repoProvider) {
    return new PostExchangeAnonymousSuffixUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a repository the caller already has, bypassing the provider.
   */
  public static PostExchangeAnonymousSuffixUseCase newPostExchangeAnonymousSuffixUseCase(
      AnonymousIdentityRepo repo) {
    return new PostExchangeAnonymousSuffixUseCase(repo);
  }
}
