/*
 * Makes GetFollowersUseCase instances for Dagger. get() routes through provideInstance, which
 * fetches a UserRepo from the provider and puts it into a newly constructed use case. create wraps
 * a provider, and newGetFollowersUseCase builds the use case from a repository given directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFollowersUseCase_Factory implements Factory<GetFollowersUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetFollowersUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  /**
   * Each call creates a new use case, so no state is shared between the results of separate calls.
   */
  @Override
  public GetFollowersUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetFollowersUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetFollowersUseCase(userRepoProvider.get());
  }

  public static GetFollowersUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetFollowersUseCase_Factory(userRepoProvider);
  }

  public static GetFollowersUseCase newGetFollowersUseCase(UserRepo userRepo) {
    return new GetFollowersUseCase(userRepo);
  }
}
