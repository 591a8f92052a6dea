/*
 * Builds PostReportsUseCase instances for injection from a stored UsersRepo provider. get()
 * delegates to provideInstance(), which asks the provider for a repository at the moment of each
 * call, so every get() returns a fresh use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UsersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostReportsUseCase_Factory implements Factory<PostReportsUseCase> {
  private final Provider<UsersRepo> usersRepoProvider;

  public PostReportsUseCase_Factory(Provider<UsersRepo> usersRepoProvider) {
    this.usersRepoProvider = usersRepoProvider;
  }

  @Override
  public PostReportsUseCase get() {
    return provideInstance(usersRepoProvider);
  }

  public static PostReportsUseCase provideInstance(Provider<UsersRepo> usersRepoProvider) {
    return new PostReportsUseCase(usersRepoProvider.get());
  }

  public static PostReportsUseCase_Factory create(Provider<UsersRepo> usersRepoProvider) {
    return new PostReportsUseCase_Factory(usersRepoProvider);
  }

  /**
   * Skips the provider entirely; the caller supplies the repository directly.
   */
  public static PostReportsUseCase newPostReportsUseCase(UsersRepo usersRepo) {
    return new PostReportsUseCase(usersRepo);
  }
}
