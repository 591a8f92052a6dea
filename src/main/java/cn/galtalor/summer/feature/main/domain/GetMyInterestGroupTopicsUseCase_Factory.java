/*
 * Dagger factory for GetMyInterestGroupTopicsUseCase. create() wraps a Provider of UserRepo; each
 * get() delegates to provideInstance, which pulls a repository from that provider and returns a
 * brand-new use case, so repeated get() calls never share an instance through this factory.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyInterestGroupTopicsUseCase_Factory implements Factory<GetMyInterestGroupTopicsUseCase> {
  /**
   * Stored once and asked again for a repository every time get() runs.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetMyInterestGroupTopicsUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetMyInterestGroupTopicsUseCase get() {
    return provideInstance(userRepoProvider);
  }

  public static GetMyInterestGroupTopicsUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetMyInterestGroupTopicsUseCase(userRepoProvider.get());
  }

  public static GetMyInterestGroupTopicsUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetMyInterestGroupTopicsUseCase_Factory(userRepoProvider);
  }

  /**
   * Alternative entry that takes a repository directly instead of a provider.
   */
  public static GetMyInterestGroupTopicsUseCase newGetMyInterestGroupTopicsUseCase(UserRepo repo) {
    return new GetMyInterestGroupTopicsUseCase(repo);
  }
}
