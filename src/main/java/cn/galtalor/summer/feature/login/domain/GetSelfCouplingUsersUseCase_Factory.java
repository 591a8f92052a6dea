/*
 * Supplies GetSelfCouplingUsersUseCase instances to Dagger from a Provider of UserRepo. The
 * constructor only stores the provider. The repository is fetched each time get() or
 * provideInstance runs, so every call builds a fresh use case around whatever instance the
 * provider returns at that moment.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelfCouplingUsersUseCase_Factory implements Factory<GetSelfCouplingUsersUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetSelfCouplingUsersUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetSelfCouplingUsersUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetSelfCouplingUsersUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetSelfCouplingUsersUseCase(userRepoProvider.get());
  }

  public static GetSelfCouplingUsersUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetSelfCouplingUsersUseCase_Factory(userRepoProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a UserRepo.
   */
  public static GetSelfCouplingUsersUseCase newGetSelfCouplingUsersUseCase(UserRepo userRepo) {
    return new GetSelfCouplingUsersUseCase(userRepo);
  }
}
