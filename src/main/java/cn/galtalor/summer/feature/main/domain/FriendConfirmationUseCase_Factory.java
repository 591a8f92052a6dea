/*
 * Builds FriendConfirmationUseCase objects from a UserRepo provider. get() calls the static
 * provideInstance, which asks the provider for a repo and constructs a fresh use case each time.
 * create() wraps a provider in a factory, and newFriendConfirmationUseCase constructs directly
 * from an existing repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendConfirmationUseCase_Factory implements Factory<FriendConfirmationUseCase> {
  // Not queried until get() runs.
  private final Provider<UserRepo> userRepoProvider;

  public FriendConfirmationUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public FriendConfirmationUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static FriendConfirmationUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new FriendConfirmationUseCase(userRepoProvider.get());
  }

  public static FriendConfirmationUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new FriendConfirmationUseCase_Factory(userRepoProvider);
  }

  public static FriendConfirmationUseCase newFriendConfirmationUseCase(UserRepo userRepo) {
    return new FriendConfirmationUseCase(userRepo);
  }
}
