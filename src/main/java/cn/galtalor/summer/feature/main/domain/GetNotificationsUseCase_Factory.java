/*
 * Builds GetNotificationsUseCase for Dagger from a UserRepo provider. Both get() and the static
 * provideInstance call the provider and construct a new use case each time, so repeated get()
 * calls return distinct objects. newGetNotificationsUseCase constructs from a repo the caller
 * already has.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetNotificationsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetNotificationsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetNotificationsUseCase(userRepoProvider.get());
  }

  /**
   * Only stores the provider; no repo is resolved at this point.
   */
  public static GetNotificationsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetNotificationsUseCase_Factory(userRepoProvider);
  }

  public static GetNotificationsUseCase newGetNotificationsUseCase(UserRepo userRepo) {
    return new GetNotificationsUseCase(userRepo);
  }
}
