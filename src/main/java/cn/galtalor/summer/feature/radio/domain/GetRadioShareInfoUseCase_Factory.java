/*
 * Dagger factory for GetRadioShareInfoUseCase. get() forwards to provideInstance, which calls the
 * stored RadioRepo provider each time, so every call to get() hands back a newly constructed use
 * case.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRadioShareInfoUseCase_Factory implements Factory<GetRadioShareInfoUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetRadioShareInfoUseCase_Factory(Provider<RadioRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRadioShareInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * The provider's scoping decides whether these use cases share one RadioRepo.
   */
  public static GetRadioShareInfoUseCase provideInstance(Provider<RadioRepo> repoProvider) {
    return new GetRadioShareInfoUseCase(repoProvider.get());
  }

  public static GetRadioShareInfoUseCase_Factory create(Provider<RadioRepo> repoProvider) {
    return new GetRadioShareInfoUseCase_Factory(repoProvider);
  }

  /**
   * Takes a RadioRepo directly and bypasses the provider.
   */
  public static GetRadioShareInfoUseCase newGetRadioShareInfoUseCase(RadioRepo repo) {
    return new GetRadioShareInfoUseCase(repo);
  }
}
