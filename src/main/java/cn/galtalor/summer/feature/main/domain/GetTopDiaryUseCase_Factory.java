/*
 * Supplies GetTopDiaryUseCase objects from a Provider of UsersRepo; each get makes a new use case
 * with a repository freshly taken from the provider.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTopDiaryUseCase_Factory implements Factory<GetTopDiaryUseCase> {
  /**
   * Asked for a repository once per built use case.
   */
  private final Provider<UsersRepo> repoProvider;

  public GetTopDiaryUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTopDiaryUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetTopDiaryUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    return new GetTopDiaryUseCase(repoProvider.get());
  }

  public static GetTopDiaryUseCase_Factory create(Provider<UsersRepo> repoProvider) {
    return new GetTopDiaryUseCase_Factory(repoProvider);
  }

  /**
   * Builds from a UsersRepo the caller supplies, with no provider lookup.
   */
  public static GetTopDiaryUseCase newGetTopDiaryUseCase(UsersRepo repo) {
    return new GetTopDiaryUseCase(repo);
  }
}
