/*
 * Creates GetUnreadInfoUseCase objects from a Provider of UserRepo. Construction only saves the
 * provider, and provider.get() runs inside provideInstance on every get(), so each request for the
 * use case produces a new instance. newGetUnreadInfoUseCase serves callers that already have the
 * repository.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnreadInfoUseCase_Factory implements Factory<GetUnreadInfoUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetUnreadInfoUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetUnreadInfoUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetUnreadInfoUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetUnreadInfoUseCase(userRepoProvider.get());
  }

  public static GetUnreadInfoUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetUnreadInfoUseCase_Factory(userRepoProvider);
  }

  public static GetUnreadInfoUseCase newGetUnreadInfoUseCase(UserRepo userRepo) {
    return new GetUnreadInfoUseCase(userRepo);
  }
}
