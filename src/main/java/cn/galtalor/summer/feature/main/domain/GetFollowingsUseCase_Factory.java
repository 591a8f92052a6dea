/*
 * Builds GetFollowingsUseCase objects for Dagger from a UserRepo provider. get() delegates to
 * provideInstance, which obtains the repository from the provider on each call and passes it into
 * a new use case. create and newGetFollowingsUseCase let code build either a factory or a use case
 * directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFollowingsUseCase_Factory implements Factory<GetFollowingsUseCase> {
  /**
   * This provider is queried again for every use case built, never once ahead of time.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetFollowingsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetFollowingsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetFollowingsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetFollowingsUseCase(userRepoProvider.get());
  }

  public static GetFollowingsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetFollowingsUseCase_Factory(userRepoProvider);
  }

  public static GetFollowingsUseCase newGetFollowingsUseCase(UserRepo userRepo) {
    return new GetFollowingsUseCase(userRepo);
  }
}
