/*
 * Creates PostBirthdayGreetingReplyUseCase instances for Dagger from a Provider of UserRepo.
 */
package cn.galtalor.summer.feature.birthdaygreetings.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBirthdayGreetingReplyUseCase_Factory implements Factory<PostBirthdayGreetingReplyUseCase> {
  private final Provider<UserRepo> repoProvider;

  public PostBirthdayGreetingReplyUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostBirthdayGreetingReplyUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostBirthdayGreetingReplyUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new PostBirthdayGreetingReplyUseCase(repoProvider.get());
  }

  /**
   * Wraps the given Provider; no repository is resolved until get runs.
   */
  public static PostBirthdayGreetingReplyUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new PostBirthdayGreetingReplyUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case from an existing UserRepo without a Provider.
   */
  public static PostBirthdayGreetingReplyUseCase newPostBirthdayGreetingReplyUseCase(
      UserRepo repo) {
    return new PostBirthdayGreetingReplyUseCase(repo);
  }
}
