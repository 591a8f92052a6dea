/*
 * Produces GetSecretsShareUseCase instances. The factory holds only the SecretsRepo provider, and
 * each get() resolves that provider anew through provideInstance and builds a fresh use case.
 * Whether two use cases share one repo therefore depends on the provider passed to create.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSecretsShareUseCase_Factory implements Factory<GetSecretsShareUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public GetSecretsShareUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public GetSecretsShareUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static GetSecretsShareUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetSecretsShareUseCase(secretsRepoProvider.get());
  }

  public static GetSecretsShareUseCase_Factory create(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetSecretsShareUseCase_Factory(secretsRepoProvider);
  }

  public static GetSecretsShareUseCase newGetSecretsShareUseCase(SecretsRepo secretsRepo) {
    return new GetSecretsShareUseCase(secretsRepo);
  }
}
