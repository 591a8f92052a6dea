/*
 * Creates GetReceivedBirthdayGreetingsUseCase objects for Dagger, resolving the UserRepo from a
 * Provider each time one is requested.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReceivedBirthdayGreetingsUseCase_Factory implements Factory<GetReceivedBirthdayGreetingsUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetReceivedBirthdayGreetingsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetReceivedBirthdayGreetingsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetReceivedBirthdayGreetingsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetReceivedBirthdayGreetingsUseCase(repoProvider.get());
  }

  /**
   * Static entry point that wraps the Provider in a factory instance.
   */
  public static GetReceivedBirthdayGreetingsUseCase_Factory create(
      Provider<UserRepo> repoProvider) {
    return new GetReceivedBirthdayGreetingsUseCase_Factory(repoProvider);
  }

  /**
   * Skips the Provider for callers that already hold a UserRepo.
   */
  public static GetReceivedBirthdayGreetingsUseCase newGetReceivedBirthdayGreetingsUseCase(
      UserRepo repo) {
    return new GetReceivedBirthdayGreetingsUseCase(repo);
  }
}
