/*
 * Builds GetAllRadioStationsUseCase objects for Dagger, one per get(), each given the RadioRepo
 * the provider returns at that moment.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllRadioStationsUseCase_Factory implements Factory<GetAllRadioStationsUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetAllRadioStationsUseCase_Factory(Provider<RadioRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllRadioStationsUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetAllRadioStationsUseCase provideInstance(Provider<RadioRepo> repoProvider) {    return new GetAllRadioStationsUseCase(repoProvider.get());
  }

  public static GetAllRadioStationsUseCase_Factory create(Provider<RadioRepo> repoProvider) {      return new GetAllRadioStationsUseCase_Factory(repoProvider);
  }

  /**
   * Lets code outside the graph build the use case from a repository it already holds.
   */
  public static GetAllRadioStationsUseCase newGetAllRadioStationsUseCase(RadioRepo repo) {      return new GetAllRadioStationsUseCase(repo);
  }
}
