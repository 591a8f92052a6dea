/*
 * Provides GetVoiceCallUseCase instances. get() calls provideInstance, which fetches a SecretsRepo
 * from the stored provider and passes it to the constructor, so every get() yields a separate use
 * case. create wraps a provider without reading it, and newGetVoiceCallUseCase takes a repo
 * directly.
 */
package cn.galtalor.summer.common.service.secrets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVoiceCallUseCase_Factory implements Factory<GetVoiceCallUseCase> {
  private final Provider<SecretsRepo> secretsRepoProvider;

  public GetVoiceCallUseCase_Factory(Provider<SecretsRepo> secretsRepoProvider) {
    this.secretsRepoProvider = secretsRepoProvider;
  }

  @Override
  public GetVoiceCallUseCase get() {
    return provideInstance(secretsRepoProvider);
  }

  public static GetVoiceCallUseCase provideInstance(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetVoiceCallUseCase(secretsRepoProvider.get());
  }

  public static GetVoiceCallUseCase_Factory create(Provider<SecretsRepo> secretsRepoProvider) {
    return new GetVoiceCallUseCase_Factory(secretsRepoProvider);
  }

  public static GetVoiceCallUseCase newGetVoiceCallUseCase(SecretsRepo secretsRepo) {
    return new GetVoiceCallUseCase(secretsRepo);
  }
}
