/*
 * Provides PostSecretsUseCase instances for injection. get() calls provideInstance, which fetches
 * a SecretsRepo from the provider on every call and wraps it in a fresh use case. The static
 * newPostSecretsUseCase builds one from a repo already in hand.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSecretsUseCase_Factory implements Factory<PostSecretsUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public PostSecretsUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public PostSecretsUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static PostSecretsUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new PostSecretsUseCase(secretsRepoProvider.get());
  }

  public static PostSecretsUseCase_Factory create(Provider<SecretsRepo> secretsRepoProvider) {
    return new PostSecretsUseCase_Factory(secretsRepoProvider);
  }

  public static PostSecretsUseCase newPostSecretsUseCase(SecretsRepo secretsRepo) {
    return new PostSecretsUseCase(secretsRepo);
  }
}
