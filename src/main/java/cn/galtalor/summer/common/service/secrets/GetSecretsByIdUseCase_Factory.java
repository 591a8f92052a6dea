/*
 * Creates GetSecretsByIdUseCase objects for injection. get() delegates to provideInstance, which
 * calls the SecretsRepo provider once per call and constructs a new use case around that repo.
 * newGetSecretsByIdUseCase skips the provider and takes a ready repo.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSecretsByIdUseCase_Factory implements Factory<GetSecretsByIdUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public GetSecretsByIdUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public GetSecretsByIdUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static GetSecretsByIdUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetSecretsByIdUseCase(secretsRepoProvider.get());
  }

  public static GetSecretsByIdUseCase_Factory create(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetSecretsByIdUseCase_Factory(secretsRepoProvider);
  }

  public static GetSecretsByIdUseCase newGetSecretsByIdUseCase(SecretsRepo secretsRepo) {
    return new GetSecretsByIdUseCase(secretsRepo);
  }
}
