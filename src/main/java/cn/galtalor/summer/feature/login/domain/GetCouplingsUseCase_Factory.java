/*
 * Dagger Factory for GetCouplingsUseCase. A call to get() fetches one UserRepo from the provider
 * and builds a fresh use case; successive calls never return the same object.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCouplingsUseCase_Factory implements Factory<GetCouplingsUseCase> {
  /**
   * The sole dependency source, read at each build.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetCouplingsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetCouplingsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Shared by get() and static callers; one provider lookup per use case built.
   */
  public static GetCouplingsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetCouplingsUseCase(userRepoProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static GetCouplingsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetCouplingsUseCase_Factory(userRepoProvider);
  }

  /**
   * Builds from an already available UserRepo, skipping the provider.
   */
  public static GetCouplingsUseCase newGetCouplingsUseCase(UserRepo userRepo) {
    return new GetCouplingsUseCase(userRepo);
  }
}
