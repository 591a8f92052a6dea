/*
 * Dagger factory for PostUpdateOrAddAnonymousIdentityUseCase. Every get resolves a repository from
 * the stored provider and passes it to the constructor, so instances are never reused.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian;

import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostUpdateOrAddAnonymousIdentityUseCase_Factory implements Factory<PostUpdateOrAddAnonymousIdentityUseCase> {
  /**
   * Queried anew for each instance; the repository each use case gets is whatever the provider's
   * scope yields.
   */
  private final Provider<AnonymousIdentityRepo> repoProvider;

  public PostUpdateOrAddAnonymousIdentityUseCase_Factory(Provider<AnonymousIdentityRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostUpdateOrAddAnonymousIdentityUseCase get() {
    // Routes through the static provideInstance, which lets code that holds only a provider build
    // the use case the same way.
    return provideInstance(repoProvider);
  }

  public static PostUpdateOrAddAnonymousIdentityUseCase provideInstance(Provider<AnonymousIdentityRepo> repoProvider) {
    return new PostUpdateOrAddAnonymousIdentityUseCase(repoProvider.get());
  }

  public static PostUpdateOrAddAnonymousIdentityUseCase_Factory create(
      Provider<AnonymousIdentityRepo> repoProvider) {
    return new PostUpdateOrAddAnonymousIdentityUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case from an already resolved repository, with no provider lookup.
   */
  public static PostUpdateOrAddAnonymousIdentityUseCase newPostUpdateOrAddAnonymousIdentityUseCase(
      AnonymousIdentityRepo repo) {
    return new PostUpdateOrAddAnonymousIdentityUseCase(repo);
  }
}
