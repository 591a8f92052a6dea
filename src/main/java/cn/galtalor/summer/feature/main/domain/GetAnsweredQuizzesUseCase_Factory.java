/*
 * Builds GetAnsweredQuizzesUseCase objects through Dagger's Factory interface. The instance holds
 * a Provider of UserRepo and asks it for a repository on every get(). The static helpers do the
 * same construction either from a provider or from a repository the caller already has.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAnsweredQuizzesUseCase_Factory
    implements Factory<GetAnsweredQuizzesUseCase> {
  private final Provider<UserRepo> userRepoProvider;

  public GetAnsweredQuizzesUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetAnsweredQuizzesUseCase get() {
    // Each call yields a new use case, because no instance is cached in this factory.
    return provideInstance(userRepoProvider);
  }

  public static GetAnsweredQuizzesUseCase provideInstance(
      Provider<UserRepo> userRepoProvider) {
    return new GetAnsweredQuizzesUseCase(userRepoProvider.get());
  }

  public static GetAnsweredQuizzesUseCase_Factory create(
      Provider<UserRepo> userRepoProvider) {
    return new GetAnsweredQuizzesUseCase_Factory(userRepoProvider);
  }

  public static GetAnsweredQuizzesUseCase newGetAnsweredQuizzesUseCase(UserRepo userRepo) {
    return new GetAnsweredQuizzesUseCase(userRepo);
  }
}
