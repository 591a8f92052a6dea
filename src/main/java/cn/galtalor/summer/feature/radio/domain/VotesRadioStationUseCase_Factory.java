/*
 * Dagger factory for VotesRadioStationUseCase. get() forwards to provideInstance, which calls the
 * stored RadioRepo provider every time, so each call to get() produces a newly built use case.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VotesRadioStationUseCase_Factory implements Factory<VotesRadioStationUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public VotesRadioStationUseCase_Factory(Provider<RadioRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VotesRadioStationUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Whether the repo is reused depends on how the provider is scoped.
   */
  public static VotesRadioStationUseCase provideInstance(Provider<RadioRepo> repoProvider) {
    return new VotesRadioStationUseCase(repoProvider.get());
  }

  public static VotesRadioStationUseCase_Factory create(Provider<RadioRepo> repoProvider) {
    return new VotesRadioStationUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case directly from an existing RadioRepo, bypassing the provider.
   */
  public static VotesRadioStationUseCase newVotesRadioStationUseCase(RadioRepo repo) {
    return new VotesRadioStationUseCase(repo);
  }
}
