/*
 * Creates PostSecretReportsUseCase instances from a SecretsRepo provider. Each get() runs
 * provideInstance, which asks the provider for a repo at that moment and constructs a new use
 * case, so this factory never reuses an instance itself. newPostSecretReportsUseCase is the path
 * that bypasses the provider.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSecretReportsUseCase_Factory implements Factory<PostSecretReportsUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public PostSecretReportsUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public PostSecretReportsUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static PostSecretReportsUseCase provideInstance(
      Provider<SecretsRepo> secretsRepoProvider) {
    return new PostSecretReportsUseCase(secretsRepoProvider.get());
  }

  public static PostSecretReportsUseCase_Factory create(Provider<SecretsRepo> secretsRepoProvider) {
    return new PostSecretReportsUseCase_Factory(secretsRepoProvider);
  }

  public static PostSecretReportsUseCase newPostSecretReportsUseCase(SecretsRepo secretsRepo) {
    return new PostSecretReportsUseCase(secretsRepo);
  }
}
