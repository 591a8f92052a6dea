/*
 * Produces DelSecretsFavUseCase objects by fetching a SecretsRepo from the held provider and
 * constructing the use case with it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.common.service.secrets.SecretsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelSecretsFavUseCase_Factory implements Factory<DelSecretsFavUseCase> {
  /**
   * Final and assigned once; every get() call on this factory uses it.
   */
  private final Provider<SecretsRepo> repoProvider;

  public DelSecretsFavUseCase_Factory(Provider<SecretsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelSecretsFavUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelSecretsFavUseCase provideInstance(Provider<SecretsRepo> repoProvider) {
    // Builds a new use case on each call, around whatever repo the provider returns at that
    // moment.
    return new DelSecretsFavUseCase(repoProvider.get());
  }

  public static DelSecretsFavUseCase_Factory create(Provider<SecretsRepo> repoProvider) {
    return new DelSecretsFavUseCase_Factory(repoProvider);
  }

  public static DelSecretsFavUseCase newDelSecretsFavUseCase(SecretsRepo repo) {
    return new DelSecretsFavUseCase(repo);
  }
}
