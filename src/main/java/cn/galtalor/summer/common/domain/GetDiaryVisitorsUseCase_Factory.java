/*
 * Dagger factory for GetDiaryVisitorsUseCase, obtaining UserRepo from a Provider.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDiaryVisitorsUseCase_Factory implements Factory<GetDiaryVisitorsUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetDiaryVisitorsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetDiaryVisitorsUseCase get() {
    // A new use case is created on every call, each built with the repo the provider supplies at
    // that time.
    return provideInstance(repoProvider);
  }

  public static GetDiaryVisitorsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetDiaryVisitorsUseCase(repoProvider.get());
  }

  public static GetDiaryVisitorsUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetDiaryVisitorsUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a ready UserRepo without going through any provider.
   */
  public static GetDiaryVisitorsUseCase newGetDiaryVisitorsUseCase(UserRepo repo) {
    return new GetDiaryVisitorsUseCase(repo);
  }
}
