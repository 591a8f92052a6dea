/*
 * Supplies PutUnShieldUserUseCase instances for injection by keeping a UserRepo provider and
 * constructing a new use case, with a repository taken from that provider, each time get() or
 * provideInstance() is called.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutUnShieldUserUseCase_Factory implements Factory<PutUnShieldUserUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public PutUnShieldUserUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public PutUnShieldUserUseCase get() {
    // Returns a new object every time; none is cached.
    return provideInstance(userRepoProvider);
  }

  public static PutUnShieldUserUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new PutUnShieldUserUseCase(userRepoProvider.get());
  }

  public static PutUnShieldUserUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PutUnShieldUserUseCase_Factory(userRepoProvider);
  }

  public static PutUnShieldUserUseCase newPutUnShieldUserUseCase(UserRepo userRepo) {
    // Uses a given repository and bypasses the provider.
    return new PutUnShieldUserUseCase(userRepo);
  }
}
