/*
 * Dagger factory for GetRadioStationUseCase. get() goes through provideInstance, which asks the
 * RadioRepo provider for a repo on every call, so each get() yields its own use case.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRadioStationUseCase_Factory implements Factory<GetRadioStationUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetRadioStationUseCase_Factory(Provider<RadioRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRadioStationUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Repo reuse across instances follows the provider's scoping.
   */
  public static GetRadioStationUseCase provideInstance(Provider<RadioRepo> repoProvider) {
    return new GetRadioStationUseCase(repoProvider.get());
  }

  public static GetRadioStationUseCase_Factory create(Provider<RadioRepo> repoProvider) {
    return new GetRadioStationUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case from a RadioRepo the caller already has.
   */
  public static GetRadioStationUseCase newGetRadioStationUseCase(RadioRepo repo) {
    return new GetRadioStationUseCase(repo);
  }
}
