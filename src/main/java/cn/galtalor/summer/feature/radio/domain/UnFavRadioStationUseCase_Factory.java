/*
 * Dagger factory for UnFavRadioStationUseCase. get() routes through provideInstance, which reads
 * the RadioRepo provider on each call, so every get() returns a separately constructed use case.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnFavRadioStationUseCase_Factory implements Factory<UnFavRadioStationUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public UnFavRadioStationUseCase_Factory(Provider<RadioRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UnFavRadioStationUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * The provider's scoping decides whether these instances share one repo.
   */
  public static UnFavRadioStationUseCase provideInstance(Provider<RadioRepo> repoProvider) {
    return new UnFavRadioStationUseCase(repoProvider.get());
  }

  public static UnFavRadioStationUseCase_Factory create(Provider<RadioRepo> repoProvider) {
    return new UnFavRadioStationUseCase_Factory(repoProvider);
  }

  /**
   * Creates the use case from a RadioRepo the caller supplies, with no provider involved.
   */
  public static UnFavRadioStationUseCase newUnFavRadioStationUseCase(RadioRepo repo) {
    return new UnFavRadioStationUseCase(repo);
  }
}
