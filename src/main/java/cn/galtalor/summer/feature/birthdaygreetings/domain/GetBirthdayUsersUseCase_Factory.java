/*
 * Supplies GetBirthdayUsersUseCase instances through the Dagger Factory interface, taking a
 * UsersRepo from the wrapped Provider.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBirthdayUsersUseCase_Factory implements Factory<GetBirthdayUsersUseCase> {
  private final Provider<UsersRepo> repoProvider;

  public GetBirthdayUsersUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetBirthdayUsersUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetBirthdayUsersUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    return new GetBirthdayUsersUseCase(repoProvider.get());
  }

  public static GetBirthdayUsersUseCase_Factory create(Provider<UsersRepo> repoProvider) {
    return new GetBirthdayUsersUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case directly from a UsersRepo the caller already has, without the Provider.
   */
  public static GetBirthdayUsersUseCase newGetBirthdayUsersUseCase(UsersRepo repo) {
    return new GetBirthdayUsersUseCase(repo);
  }
}
