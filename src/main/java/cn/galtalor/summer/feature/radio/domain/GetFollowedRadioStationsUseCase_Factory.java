/*
 * Lets Dagger build GetFollowedRadioStationsUseCase; each get() asks the RadioRepo provider again
 * and wraps the result in a new use case.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFollowedRadioStationsUseCase_Factory implements Factory<GetFollowedRadioStationsUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetFollowedRadioStationsUseCase_Factory(Provider<RadioRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFollowedRadioStationsUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetFollowedRadioStationsUseCase provideInstance(Provider<RadioRepo> repoProvider) {    return new GetFollowedRadioStationsUseCase(repoProvider.get());
  }

  /**
   * Keeps the provider unresolved, so creating the factory builds no repository.
   */
  public static GetFollowedRadioStationsUseCase_Factory create(Provider<RadioRepo> repoProvider) {      return new GetFollowedRadioStationsUseCase_Factory(repoProvider);
  }

  public static GetFollowedRadioStationsUseCase newGetFollowedRadioStationsUseCase(RadioRepo repo) {      return new GetFollowedRadioStationsUseCase(repo);
  }
}
