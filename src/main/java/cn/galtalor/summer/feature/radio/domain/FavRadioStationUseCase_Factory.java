/*
 * Supplies FavRadioStationUseCase instances to Dagger; each get() makes a new object around the
 * provider's current RadioRepo.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavRadioStationUseCase_Factory implements Factory<FavRadioStationUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public FavRadioStationUseCase_Factory(Provider<RadioRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public FavRadioStationUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static FavRadioStationUseCase provideInstance(Provider<RadioRepo> repoProvider) {    return new FavRadioStationUseCase(repoProvider.get());
  }

  /**
   * Stores the provider without resolving it, so no RadioRepo is requested until get() is first
   * called.
   */
  public static FavRadioStationUseCase_Factory create(Provider<RadioRepo> repoProvider) {      return new FavRadioStationUseCase_Factory(repoProvider);
  }

  public static FavRadioStationUseCase newFavRadioStationUseCase(RadioRepo repo) {      return new FavRadioStationUseCase(repo);
  }
}
