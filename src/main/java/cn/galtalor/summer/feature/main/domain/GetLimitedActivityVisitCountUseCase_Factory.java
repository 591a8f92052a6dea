/*
 * Creates GetLimitedActivityVisitCountUseCase objects for Dagger from a UsersRepo provider. get()
 * delegates to provideInstance, which takes a repository from the provider at call time and wraps
 * it in a new use case. create builds a factory around a provider, and
 * newGetLimitedActivityVisitCountUseCase constructs the use case from a repository supplied
 * directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLimitedActivityVisitCountUseCase_Factory implements Factory<GetLimitedActivityVisitCountUseCase> {
  /**
   * The factory keeps this provider for its lifetime and reads it again each time a use case is
   * built.
   */
  private final Provider<UsersRepo> repoProvider;

  public GetLimitedActivityVisitCountUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetLimitedActivityVisitCountUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetLimitedActivityVisitCountUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    return new GetLimitedActivityVisitCountUseCase(repoProvider.get());
  }

  public static GetLimitedActivityVisitCountUseCase_Factory create(
      Provider<UsersRepo> repoProvider) {
    return new GetLimitedActivityVisitCountUseCase_Factory(repoProvider);
  }

  /**
   * This skips the provider entirely, so whoever calls it chooses the repository instance.
   */
  public static GetLimitedActivityVisitCountUseCase newGetLimitedActivityVisitCountUseCase(
      UsersRepo repo) {
    return new GetLimitedActivityVisitCountUseCase(repo);
  }
}
