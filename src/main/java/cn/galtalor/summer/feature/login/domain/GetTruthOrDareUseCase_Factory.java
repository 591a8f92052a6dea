/*
 * Dagger factory for GetTruthOrDareUseCase, backed by a Provider of UserRepo. get() and the static
 * provideInstance share one construction path and pull the repository at call time rather than
 * when the factory is created. Nothing is cached, so repeated get() calls return distinct use case
 * objects.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTruthOrDareUseCase_Factory implements Factory<GetTruthOrDareUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetTruthOrDareUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetTruthOrDareUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetTruthOrDareUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetTruthOrDareUseCase(userRepoProvider.get());
  }

  public static GetTruthOrDareUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetTruthOrDareUseCase_Factory(userRepoProvider);
  }

  public static GetTruthOrDareUseCase newGetTruthOrDareUseCase(UserRepo userRepo) {
    return new GetTruthOrDareUseCase(userRepo);
  }
}
