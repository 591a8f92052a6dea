/*
 * Provides GetSameBirthdayUsersUseCase through Dagger's Factory interface, building it from a
 * UsersRepo obtained through a Provider.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSameBirthdayUsersUseCase_Factory implements Factory<GetSameBirthdayUsersUseCase> {
  private final Provider<UsersRepo> repoProvider;

  public GetSameBirthdayUsersUseCase_Factory(Provider<UsersRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSameBirthdayUsersUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetSameBirthdayUsersUseCase provideInstance(Provider<UsersRepo> repoProvider) {
    return new GetSameBirthdayUsersUseCase(repoProvider.get());
  }

  public static GetSameBirthdayUsersUseCase_Factory create(Provider<UsersRepo> repoProvider) {
    return new GetSameBirthdayUsersUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction for callers that already hold a UsersRepo; no Provider is involved.
   */
  public static GetSameBirthdayUsersUseCase newGetSameBirthdayUsersUseCase(UsersRepo repo) {
    return new GetSameBirthdayUsersUseCase(repo);
  }
}
