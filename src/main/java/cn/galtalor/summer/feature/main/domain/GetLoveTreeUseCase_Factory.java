/*
 * Dagger factory that builds GetLoveTreeUseCase from a Provider of UsersRepo. get() delegates to
 * the static provideInstance, which asks the provider for a repository and constructs a new use
 * case on every call, so nothing is cached here.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoveTreeUseCase_Factory implements Factory<GetLoveTreeUseCase> {
  private final Provider<UsersRepo> repoProvider;

  public GetLoveTreeUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetLoveTreeUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetLoveTreeUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    return new GetLoveTreeUseCase(repoProvider.get());
  }

  public static GetLoveTreeUseCase_Factory create(Provider<UsersRepo> repoProvider) {
    return new GetLoveTreeUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider entirely and wraps a repository the caller already holds.
   */
  public static GetLoveTreeUseCase newGetLoveTreeUseCase(UsersRepo repo) {
    return new GetLoveTreeUseCase(repo);
  }
}
