/*
 * Supplies PostSecretCommentsUseCase objects. The only state is the SecretsRepo provider set by
 * the constructor or create. get() and provideInstance resolve it on each call and wrap the result
 * in a new use case, and newPostSecretCommentsUseCase does the same with a repo passed in
 * directly.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSecretCommentsUseCase_Factory
    implements Factory<PostSecretCommentsUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public PostSecretCommentsUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public PostSecretCommentsUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static PostSecretCommentsUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new PostSecretCommentsUseCase(secretsRepoProvider.get());
  }

  public static PostSecretCommentsUseCase_Factory create(
      Provider<SecretsRepo> secretsRepoProvider) {
    return new PostSecretCommentsUseCase_Factory(secretsRepoProvider);
  }

  public static PostSecretCommentsUseCase newPostSecretCommentsUseCase(SecretsRepo secretsRepo) {
    return new PostSecretCommentsUseCase(secretsRepo);
  }
}
