/*
 * Builds GetAllRadioMusicCase for Dagger; get() never caches, so each call yields a distinct use
 * case.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllRadioMusicCase_Factory implements Factory<GetAllRadioMusicCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetAllRadioMusicCase_Factory(Provider<RadioRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllRadioMusicCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetAllRadioMusicCase provideInstance(Provider<RadioRepo> repoProvider) {    return new GetAllRadioMusicCase(repoProvider.get());
  }

  /**
   * Only stores the provider; the RadioRepo lookup is deferred to get() or provideInstance.
   */
  public static GetAllRadioMusicCase_Factory create(Provider<RadioRepo> repoProvider) {      return new GetAllRadioMusicCase_Factory(repoProvider);
  }

  public static GetAllRadioMusicCase newGetAllRadioMusicCase(RadioRepo repo) {      return new GetAllRadioMusicCase(repo);
  }
}
