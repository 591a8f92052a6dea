/*
 * Builds GetSecretsUseCase objects from a SecretsRepo provider. get() goes through
 * provideInstance, which reads the provider on every call, so each result is a new use case.
 * newGetSecretsUseCase is the direct form for a repo already in hand.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSecretsUseCase_Factory implements Factory<GetSecretsUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public GetSecretsUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public GetSecretsUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static GetSecretsUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetSecretsUseCase(secretsRepoProvider.get());
  }

  public static GetSecretsUseCase_Factory create(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetSecretsUseCase_Factory(secretsRepoProvider);
  }

  public static GetSecretsUseCase newGetSecretsUseCase(SecretsRepo secretsRepo) {
    return new GetSecretsUseCase(secretsRepo);
  }
}
