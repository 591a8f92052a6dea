/*
 * Dagger factory for PublishRadioUseCase. get() delegates to provideInstance, which pulls a
 * RadioRepo from the provider each time, so every call yields a new use case.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishRadioUseCase_Factory implements Factory<PublishRadioUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public PublishRadioUseCase_Factory(Provider<RadioRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PublishRadioUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Whether the repo is shared depends on the scoping of the provider.
   */
  public static PublishRadioUseCase provideInstance(Provider<RadioRepo> repoProvider) {
    return new PublishRadioUseCase(repoProvider.get());
  }

  public static PublishRadioUseCase_Factory create(Provider<RadioRepo> repoProvider) {
    return new PublishRadioUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from a supplied RadioRepo.
   */
  public static PublishRadioUseCase newPublishRadioUseCase(RadioRepo repo) {
    return new PublishRadioUseCase(repo);
  }
}
