/*
 * Supplies PostBirthdayGreetingsUseCase objects through Dagger's Factory interface, taking the
 * UserRepo from a Provider.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBirthdayGreetingsUseCase_Factory implements Factory<PostBirthdayGreetingsUseCase> {
  private final Provider<UserRepo> repoProvider;

  public PostBirthdayGreetingsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostBirthdayGreetingsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostBirthdayGreetingsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new PostBirthdayGreetingsUseCase(repoProvider.get());
  }

  public static PostBirthdayGreetingsUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new PostBirthdayGreetingsUseCase_Factory(repoProvider);
  }

  /**
   * For callers that already have a UserRepo and need no Provider.
   */
  public static PostBirthdayGreetingsUseCase newPostBirthdayGreetingsUseCase(UserRepo repo) {
    return new PostBirthdayGreetingsUseCase(repo);
  }
}
