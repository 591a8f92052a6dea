/*
 * Dagger factory for GetUserUseCase, fed by a Provider of UsersRepo. get() routes through
 * provideInstance, which pulls a repo from the provider on every call and constructs a fresh use
 * case around it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  private final Provider<UsersRepo> usersRepoProvider;

  public GetUserUseCase_Factory(Provider<UsersRepo> usersRepoProvider) {
    this.usersRepoProvider = usersRepoProvider;
  }

  @Override
  public GetUserUseCase get() {
    return provideInstance(usersRepoProvider);
  }

  public static GetUserUseCase provideInstance(Provider<UsersRepo> usersRepoProvider) {
    return new GetUserUseCase(usersRepoProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<UsersRepo> usersRepoProvider) {
    return new GetUserUseCase_Factory(usersRepoProvider);
  }

  /**
   * Builds directly from a repo the caller already holds, bypassing the provider.
   */
  public static GetUserUseCase newGetUserUseCase(UsersRepo usersRepo) {
    return new GetUserUseCase(usersRepo);
  }
}
