/*
 * Lets Dagger build DeleteRadioStationUseCase, asking its RadioRepo provider anew on each get().
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRadioStationUseCase_Factory implements Factory<DeleteRadioStationUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public DeleteRadioStationUseCase_Factory(Provider<RadioRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteRadioStationUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Shared by get() and static callers; the repository is resolved at this call, not when the
   * factory was created.
   */
  public static DeleteRadioStationUseCase provideInstance(Provider<RadioRepo> repoProvider) {    return new DeleteRadioStationUseCase(repoProvider.get());
  }

  public static DeleteRadioStationUseCase_Factory create(Provider<RadioRepo> repoProvider) {      return new DeleteRadioStationUseCase_Factory(repoProvider);
  }

  public static DeleteRadioStationUseCase newDeleteRadioStationUseCase(RadioRepo repo) {      return new DeleteRadioStationUseCase(repo);
  }
}
