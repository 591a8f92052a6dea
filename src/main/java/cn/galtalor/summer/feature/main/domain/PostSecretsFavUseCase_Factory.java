/*
 * Produces PostSecretsFavUseCase objects for injection, each wired to a SecretsRepo fetched from
 * the held provider when get() or provideInstance() runs.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.common.service.secrets.SecretsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSecretsFavUseCase_Factory implements Factory<PostSecretsFavUseCase> {
  /**
   * A provider is kept instead of a repository, so the repository is resolved only when an
   * instance is requested.
   */
  private final Provider<SecretsRepo> repoProvider;

  public PostSecretsFavUseCase_Factory(Provider<SecretsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostSecretsFavUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostSecretsFavUseCase provideInstance(Provider<SecretsRepo> repoProvider) {
    return new PostSecretsFavUseCase(repoProvider.get());
  }

  public static PostSecretsFavUseCase_Factory create(Provider<SecretsRepo> repoProvider) {
    return new PostSecretsFavUseCase_Factory(repoProvider);
  }

  /**
   * Constructs directly from a given repository without touching any provider.
   */
  public static PostSecretsFavUseCase newPostSecretsFavUseCase(SecretsRepo repo) {
    return new PostSecretsFavUseCase(repo);
  }
}
