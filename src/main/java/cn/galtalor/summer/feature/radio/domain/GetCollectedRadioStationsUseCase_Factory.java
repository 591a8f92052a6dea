/*
 * Supplies GetCollectedRadioStationsUseCase to Dagger, building a new instance from the RadioRepo
 * provider whenever get() is called; nothing is cached in the factory.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCollectedRadioStationsUseCase_Factory implements Factory<GetCollectedRadioStationsUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetCollectedRadioStationsUseCase_Factory(Provider<RadioRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetCollectedRadioStationsUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Static path used by get(); it resolves repoProvider immediately, so a provider failure
   * surfaces here rather than when the factory is created.
   */
  public static GetCollectedRadioStationsUseCase provideInstance(Provider<RadioRepo> repoProvider) {    return new GetCollectedRadioStationsUseCase(repoProvider.get());
  }

  public static GetCollectedRadioStationsUseCase_Factory create(Provider<RadioRepo> repoProvider) {      return new GetCollectedRadioStationsUseCase_Factory(repoProvider);
  }

  public static GetCollectedRadioStationsUseCase newGetCollectedRadioStationsUseCase(RadioRepo repo) {      return new GetCollectedRadioStationsUseCase(repo);
  }
}
