/*
 * Supplies GetFriendsUseCase instances for Dagger. get() calls provideInstance, which takes a
 * UserRepo from the held provider and constructs a new use case with it. create makes a factory
 * from a provider, and newGetFriendsUseCase builds the use case from an existing repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFriendsUseCase_Factory implements Factory<GetFriendsUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetFriendsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetFriendsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * The provider is read at this point, so every call can pick up whatever repository the provider
   * returns then.
   */
  public static GetFriendsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetFriendsUseCase(userRepoProvider.get());
  }

  public static GetFriendsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetFriendsUseCase_Factory(userRepoProvider);
  }

  public static GetFriendsUseCase newGetFriendsUseCase(UserRepo userRepo) {
    return new GetFriendsUseCase(userRepo);
  }
}
