/*
 * Dagger factory for GetVisitorsUseCase built around a UserRepo provider. create only stores the
 * provider, so no repo is requested until get or provideInstance runs.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVisitorsUseCase_Factory implements Factory<GetVisitorsUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetVisitorsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetVisitorsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetVisitorsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    // Every call here constructs a separate use case with whatever repo the provider returns.
    return new GetVisitorsUseCase(repoProvider.get());
  }

  public static GetVisitorsUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetVisitorsUseCase_Factory(repoProvider);
  }

  public static GetVisitorsUseCase newGetVisitorsUseCase(UserRepo repo) {
    return new GetVisitorsUseCase(repo);
  }
}
