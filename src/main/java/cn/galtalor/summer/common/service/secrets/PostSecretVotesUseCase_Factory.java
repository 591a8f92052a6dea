/*
 * Builds PostSecretVotesUseCase objects. get() delegates to provideInstance, which reads the
 * stored SecretsRepo provider each time and passes the repo to the constructor, giving a new use
 * case per call. create only stores the provider, and newPostSecretVotesUseCase takes a repo
 * directly.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSecretVotesUseCase_Factory implements Factory<PostSecretVotesUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public PostSecretVotesUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public PostSecretVotesUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static PostSecretVotesUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new PostSecretVotesUseCase(secretsRepoProvider.get());
  }

  public static PostSecretVotesUseCase_Factory create(Provider<SecretsRepo> secretsRepoProvider) {
    return new PostSecretVotesUseCase_Factory(secretsRepoProvider);
  }

  public static PostSecretVotesUseCase newPostSecretVotesUseCase(SecretsRepo secretsRepo) {
    return new PostSecretVotesUseCase(secretsRepo);
  }
}
