/*
 * Dagger factory for GetRadioCategoryUseCase. get() routes through the static provideInstance,
 * which pulls a RadioRepo from the stored provider each time, so repeated calls build separate use
 * cases.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRadioCategoryUseCase_Factory implements Factory<GetRadioCategoryUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public GetRadioCategoryUseCase_Factory(Provider<RadioRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRadioCategoryUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Repo sharing between the built use cases depends on how the provider is scoped.
   */
  public static GetRadioCategoryUseCase provideInstance(Provider<RadioRepo> repoProvider) {
    return new GetRadioCategoryUseCase(repoProvider.get());
  }

  public static GetRadioCategoryUseCase_Factory create(Provider<RadioRepo> repoProvider) {
    return new GetRadioCategoryUseCase_Factory(repoProvider);
  }

  /**
   * Direct constructor path that takes a ready RadioRepo instead of a provider.
   */
  public static GetRadioCategoryUseCase newGetRadioCategoryUseCase(RadioRepo repo) {
    return new GetRadioCategoryUseCase(repo);
  }
}
