/*
 * Dagger factory for GetMyPostSecretsUseCase. It keeps the Provider of UserRepo given to create(),
 * and each get() runs provideInstance, which takes a repository from that provider and returns a
 * newly built use case every time.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyPostSecretsUseCase_Factory implements Factory<GetMyPostSecretsUseCase> {
  private final Provider<UserRepo> repoProvider;

  public GetMyPostSecretsUseCase_Factory(Provider<UserRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyPostSecretsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetMyPostSecretsUseCase provideInstance(Provider<UserRepo> repoProvider) {
    return new GetMyPostSecretsUseCase(repoProvider.get());
  }

  public static GetMyPostSecretsUseCase_Factory create(Provider<UserRepo> repoProvider) {
    return new GetMyPostSecretsUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case around a given repository with no provider involved.
   */
  public static GetMyPostSecretsUseCase newGetMyPostSecretsUseCase(UserRepo repo) {
    return new GetMyPostSecretsUseCase(repo);
  }
}
