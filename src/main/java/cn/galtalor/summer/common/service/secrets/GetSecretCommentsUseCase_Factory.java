/*
 * Supplies GetSecretCommentsUseCase objects. get() and provideInstance pull a SecretsRepo from the
 * provider at call time and wrap it in a new use case, so two get() calls give two distinct
 * instances. create only stores the provider, and no repo is fetched until get() runs.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSecretCommentsUseCase_Factory implements Factory<GetSecretCommentsUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public GetSecretCommentsUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public GetSecretCommentsUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static GetSecretCommentsUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetSecretCommentsUseCase(secretsRepoProvider.get());
  }

  public static GetSecretCommentsUseCase_Factory create(
      Provider<SecretsRepo> secretsRepoProvider) {
    return new GetSecretCommentsUseCase_Factory(secretsRepoProvider);
  }

  public static GetSecretCommentsUseCase newGetSecretCommentsUseCase(SecretsRepo secretsRepo) {
    return new GetSecretCommentsUseCase(secretsRepo);
  }
}
