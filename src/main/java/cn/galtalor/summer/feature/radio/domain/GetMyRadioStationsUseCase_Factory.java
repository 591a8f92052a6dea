/*
 * Dagger factory that builds GetMyRadioStationsUseCase from a RadioRepo provider. get() delegates
 * to provideInstance, which asks the provider for a repo on every call, so each get() returns a
 * new use case instance.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyRadioStationsUseCase_Factory implements Factory<GetMyRadioStationsUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetMyRadioStationsUseCase_Factory(Provider<RadioRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyRadioStationsUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Whether the repo is shared or new depends on the scoping of the provider passed in.
   */
  public static GetMyRadioStationsUseCase provideInstance(Provider<RadioRepo> repoProvider) {
    return new GetMyRadioStationsUseCase(repoProvider.get());
  }

  public static GetMyRadioStationsUseCase_Factory create(Provider<RadioRepo> repoProvider) {
    return new GetMyRadioStationsUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a RadioRepo.
   */
  public static GetMyRadioStationsUseCase newGetMyRadioStationsUseCase(RadioRepo repo) {
    return new GetMyRadioStationsUseCase(repo);
  }
}
