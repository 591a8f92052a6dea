/*
 * Supplies FuLiSheUseCase for Dagger: get() delegates to provideInstance, which draws a
 * FuLiSheRepo from the held provider and wraps it in a new use case on every call. create() builds
 * the factory from a provider, and newFuLiSheUseCase takes a repo directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FuLiSheRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FuLiSheUseCase_Factory implements Factory<FuLiSheUseCase> {
  // Kept for the factory's whole lifetime.
  private final Provider<FuLiSheRepo> fuLiSheRepoProvider;

  public FuLiSheUseCase_Factory(Provider<FuLiSheRepo> fuLiSheRepoProvider) {
    this.fuLiSheRepoProvider = fuLiSheRepoProvider;
  }

  @Override
  public FuLiSheUseCase get() {
    return provideInstance(fuLiSheRepoProvider);
  }

  public static FuLiSheUseCase provideInstance(
      Provider<FuLiSheRepo> fuLiSheRepoProvider) {
    return new FuLiSheUseCase(fuLiSheRepoProvider.get());
  }

  public static FuLiSheUseCase_Factory create(Provider<FuLiSheRepo> fuLiSheRepoProvider) {
    return new FuLiSheUseCase_Factory(fuLiSheRepoProvider);
  }

  public static FuLiSheUseCase newFuLiSheUseCase(FuLiSheRepo fuLiSheRepo) {
    return new FuLiSheUseCase(fuLiSheRepo);
  }
}
