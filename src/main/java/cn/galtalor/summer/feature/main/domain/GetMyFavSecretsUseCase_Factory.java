/*
 * Dagger factory for GetMyFavSecretsUseCase. The Provider of UserRepo given to create() is kept
 * for the factory's lifetime; each get() calls provideInstance, which reads the provider and
 * constructs a new use case every time.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyFavSecretsUseCase_Factory implements Factory<GetMyFavSecretsUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetMyFavSecretsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyFavSecretsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetMyFavSecretsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetMyFavSecretsUseCase(repoProvider.get());
  }

  public static GetMyFavSecretsUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetMyFavSecretsUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from a ready repository without consulting any provider.
   */
  public static GetMyFavSecretsUseCase newGetMyFavSecretsUseCase(UserRepo repo) {
    return new GetMyFavSecretsUseCase(repo);
  }
}
