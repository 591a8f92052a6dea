/*
 * Creates DelSecretsCommentUseCase objects for Dagger from a Provider of SecretsRepo, resolving
 * the provider only when an instance is built.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.common.service.secrets.SecretsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelSecretsCommentUseCase_Factory implements Factory<DelSecretsCommentUseCase> {
  private final Provider<SecretsRepo> repoProvider;

  public DelSecretsCommentUseCase_Factory(Provider<SecretsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelSecretsCommentUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelSecretsCommentUseCase provideInstance(Provider<SecretsRepo> repoProvider) {
    // Each call resolves the provider again and builds a new use case; this class caches nothing.
    return new DelSecretsCommentUseCase(repoProvider.get());
  }

  public static DelSecretsCommentUseCase_Factory create(Provider<SecretsRepo> repoProvider) {
    return new DelSecretsCommentUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case from a repo already in hand and bypasses the provider.
   */
  public static DelSecretsCommentUseCase newDelSecretsCommentUseCase(SecretsRepo repo) {
    return new DelSecretsCommentUseCase(repo);
  }
}
