/*
 * Provides FollowOfficialUseCase for Dagger by pulling a UserRepo from its provider inside
 * provideInstance. get() and provideInstance end in a new use case on every call, and whether the
 * UserRepo is shared between them is left to the provider.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowOfficialUseCase_Factory implements Factory<FollowOfficialUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public FollowOfficialUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public FollowOfficialUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static FollowOfficialUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new FollowOfficialUseCase(userRepoProvider.get());
  }

  public static FollowOfficialUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new FollowOfficialUseCase_Factory(userRepoProvider);
  }

  // Bypasses the provider and takes a ready UserRepo.
  public static FollowOfficialUseCase newFollowOfficialUseCase(UserRepo userRepo) {
    return new FollowOfficialUseCase(userRepo);
  }
}
