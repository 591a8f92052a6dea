/*
 * Creates GetFliterRedPointStatusUseCase instances for Dagger from a UserRepo provider. get()
 * delegates to provideInstance, which takes one repository from the provider for each call and
 * builds a fresh use case around it. create makes a factory from a provider, and
 * newGetFliterRedPointStatusUseCase builds the use case from a repository the caller supplies.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFliterRedPointStatusUseCase_Factory implements Factory<GetFliterRedPointStatusUseCase> {
  /**
   * The factory stores this provider and queries it each time a use case is built.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetFliterRedPointStatusUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetFliterRedPointStatusUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Two get() calls make two use cases, each with whatever repository the provider returned at
   * that moment.
   */
  public static GetFliterRedPointStatusUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetFliterRedPointStatusUseCase(userRepoProvider.get());
  }

  public static GetFliterRedPointStatusUseCase_Factory create(
      Provider<UserRepo> userRepoProvider) {
    return new GetFliterRedPointStatusUseCase_Factory(userRepoProvider);
  }

  public static GetFliterRedPointStatusUseCase newGetFliterRedPointStatusUseCase(
      UserRepo userRepo) {
    return new GetFliterRedPointStatusUseCase(userRepo);
  }
}
