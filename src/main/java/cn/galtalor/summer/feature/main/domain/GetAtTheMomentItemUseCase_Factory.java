/*
 * Produces GetAtTheMomentItemUseCase instances for Dagger through its Factory interface. The
 * stored Provider of UserRepo is queried inside provideInstance, which both get() and outside
 * callers can use. newGetAtTheMomentItemUseCase builds the same object from a repository directly,
 * with no provider involved.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAtTheMomentItemUseCase_Factory
    implements Factory<GetAtTheMomentItemUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetAtTheMomentItemUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetAtTheMomentItemUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetAtTheMomentItemUseCase provideInstance(
      Provider<UserRepo> userRepoProvider) {
    // A new use case is created on every call, and the provider is consulted each time.
    return new GetAtTheMomentItemUseCase(userRepoProvider.get());
  }

  public static GetAtTheMomentItemUseCase_Factory create(
      Provider<UserRepo> userRepoProvider) {
    return new GetAtTheMomentItemUseCase_Factory(userRepoProvider);
  }

  public static GetAtTheMomentItemUseCase newGetAtTheMomentItemUseCase(UserRepo userRepo) {
    return new GetAtTheMomentItemUseCase(userRepo);
  }
}
