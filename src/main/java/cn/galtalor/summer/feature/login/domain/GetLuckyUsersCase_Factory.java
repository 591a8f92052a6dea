/*
 * Dagger Factory for GetLuckyUsersCase. Each get() pulls one UserRepo from the held provider and
 * builds a new use case, so successive calls produce separate objects.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLuckyUsersCase_Factory implements Factory<GetLuckyUsersCase> {
  /**
   * Read on every build rather than at factory creation.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetLuckyUsersCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetLuckyUsersCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Shared build path. It calls the provider once per invocation, so whether repositories are
   * shared rests with the provider.
   */
  public static GetLuckyUsersCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetLuckyUsersCase(userRepoProvider.get());
  }

  /**
   * Wraps the provider only; the repository is fetched later.
   */
  public static GetLuckyUsersCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetLuckyUsersCase_Factory(userRepoProvider);
  }

  /**
   * Builds from a ready UserRepo without a provider.
   */
  public static GetLuckyUsersCase newGetLuckyUsersCase(UserRepo userRepo) {
    return new GetLuckyUsersCase(userRepo);
  }
}
