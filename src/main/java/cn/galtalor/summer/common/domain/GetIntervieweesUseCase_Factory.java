/*
 * Dagger factory for GetIntervieweesUseCase, holding a UserRepo provider that is only queried when
 * an instance is built, not when the factory is created.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIntervieweesUseCase_Factory implements Factory<GetIntervieweesUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetIntervieweesUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetIntervieweesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetIntervieweesUseCase provideInstance(Provider<UserRepo> repoProvider) {
    // repoProvider.get() runs on every build, so each call makes a new use case;
    // newGetIntervieweesUseCase skips the provider for callers that already have a repo.
    return new GetIntervieweesUseCase(repoProvider.get());
  }

  public static GetIntervieweesUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetIntervieweesUseCase_Factory(repoProvider);
  }

  public static GetIntervieweesUseCase newGetIntervieweesUseCase(UserRepo repo) {
    return new GetIntervieweesUseCase(repo);
  }
}
