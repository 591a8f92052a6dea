/*
 * Dagger Factory for GetBlackListUseCase. Each get() resolves a UserRepo through the held provider
 * and wraps it in a newly constructed use case; no instance is cached here.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBlackListUseCase_Factory implements Factory<GetBlackListUseCase> {
  /**
   * Fixed at construction and read on every build.
   */
  private final Provider<UserRepo> userRepoProvider;

  public GetBlackListUseCase_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public GetBlackListUseCase get() {
    return provideInstance(userRepoProvider);
  }

  /**
   * Static path behind get(). It calls the provider once per invocation, so repository sharing
   * follows the provider's own behaviour.
   */
  public static GetBlackListUseCase provideInstance(Provider<UserRepo> userRepoProvider) {
    return new GetBlackListUseCase(userRepoProvider.get());
  }

  /**
   * Only stores the provider; no repository is fetched yet.
   */
  public static GetBlackListUseCase_Factory create(Provider<UserRepo> userRepoProvider) {
    return new GetBlackListUseCase_Factory(userRepoProvider);
  }

  /**
   * Constructs the use case from an existing UserRepo without a provider.
   */
  public static GetBlackListUseCase newGetBlackListUseCase(UserRepo userRepo) {
    return new GetBlackListUseCase(userRepo);
  }
}
