package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetOpenInfoUseCase instances for the dependency graph. get() asks the held SecretsRepo
 * provider for a repo and passes it to the constructor, so each call yields a new use case and
 * nothing is cached here.
 */
public final class GetOpenInfoUseCase_Factory implements Factory<GetOpenInfoUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public GetOpenInfoUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public GetOpenInfoUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static GetOpenInfoUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetOpenInfoUseCase(secretsRepoProvider.get());
  }

  public static GetOpenInfoUseCase_Factory create(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetOpenInfoUseCase_Factory(secretsRepoProvider);
  }

  /**
   * Skips the provider for callers that already hold a SecretsRepo.
   */
  public static GetOpenInfoUseCase newGetOpenInfoUseCase(SecretsRepo secretsRepo) {
    return new GetOpenInfoUseCase(secretsRepo);
  }
}
