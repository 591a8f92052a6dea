/*
 * Dagger factory for GetUserInterestGroupTopicsUseCase, backed by a Provider<UsersRepo>. create()
 * wraps the provider, get() forwards to provideInstance(), and
 * newGetUserInterestGroupTopicsUseCase() constructs a use case from a repo already available.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInterestGroupTopicsUseCase_Factory implements Factory<GetUserInterestGroupTopicsUseCase> {
  /**
   * The provider is not resolved at construction, so the repo is obtained at each build.
   */
  private final Provider<UsersRepo> userRepoProvider;

  public GetUserInterestGroupTopicsUseCase_Factory(Provider<UsersRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetUserInterestGroupTopicsUseCase get() {
    // No instance is kept, so each get() makes a new use case.
    return provideInstance(userRepoProvider);
  }

  public static GetUserInterestGroupTopicsUseCase provideInstance(Provider<UsersRepo> userRepoProvider) {
    // The provider's scope decides whether successive use cases receive the same UsersRepo.
    return new GetUserInterestGroupTopicsUseCase(userRepoProvider.get());
  }

  public static GetUserInterestGroupTopicsUseCase_Factory create(Provider<UsersRepo> userRepoProvider) {
    return new GetUserInterestGroupTopicsUseCase_Factory(userRepoProvider);
  }

  public static GetUserInterestGroupTopicsUseCase newGetUserInterestGroupTopicsUseCase(UsersRepo userRepo) {
    return new GetUserInterestGroupTopicsUseCase(userRepo);
  }
}
