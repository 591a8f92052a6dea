/*
 * Supplies SearchUseCase instances for injection from a Provider of UsersRepo, which is queried
 * once for every instance built.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<UsersRepo> userRepoProvider;

  public SearchUseCase_Factory(Provider<UsersRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SearchUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Each call makes a new SearchUseCase around the repository that the provider returns at that
   * moment.
   */
  public static SearchUseCase provideInstance(Provider<UsersRepo> userRepoProvider) {
    return new SearchUseCase(userRepoProvider.get());
  }

  public static SearchUseCase_Factory create(Provider<UsersRepo> userRepoProvider) {
    return new SearchUseCase_Factory(userRepoProvider);
  }

  /**
   * Takes a UsersRepo directly and bypasses any provider.
   */
  public static SearchUseCase newSearchUseCase(UsersRepo repo) {
    return new SearchUseCase(repo);
  }
}
