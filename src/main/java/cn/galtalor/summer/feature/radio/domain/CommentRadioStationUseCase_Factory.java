/*
 * Builds CommentRadioStationUseCase objects for Dagger, creating a new instance on every get()
 * call.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRadioStationUseCase_Factory implements Factory<CommentRadioStationUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public CommentRadioStationUseCase_Factory(Provider<RadioRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public CommentRadioStationUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() at each build, so whether instances share one RadioRepo depends on
   * how that provider is scoped.
   */
  public static CommentRadioStationUseCase provideInstance(Provider<RadioRepo> repoProvider) {    return new CommentRadioStationUseCase(repoProvider.get());
  }

  public static CommentRadioStationUseCase_Factory create(Provider<RadioRepo> repoProvider) {      return new CommentRadioStationUseCase_Factory(repoProvider);
  }

  public static CommentRadioStationUseCase newCommentRadioStationUseCase(RadioRepo repo) {      return new CommentRadioStationUseCase(repo);
  }
}
