/*
 * Dagger factory for GetRadioCommentsUseCase. get() calls provideInstance, which reads a fresh
 * value from the RadioRepo provider on each call, so every get() constructs a distinct use case.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRadioCommentsUseCase_Factory implements Factory<GetRadioCommentsUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetRadioCommentsUseCase_Factory(Provider<RadioRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRadioCommentsUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Whether each use case gets its own repo is decided by the provider's scoping.
   */
  public static GetRadioCommentsUseCase provideInstance(Provider<RadioRepo> repoProvider) {
    return new GetRadioCommentsUseCase(repoProvider.get());
  }

  public static GetRadioCommentsUseCase_Factory create(Provider<RadioRepo> repoProvider) {
    return new GetRadioCommentsUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from an existing RadioRepo without any provider.
   */
  public static GetRadioCommentsUseCase newGetRadioCommentsUseCase(RadioRepo repo) {
    return new GetRadioCommentsUseCase(repo);
  }
}
