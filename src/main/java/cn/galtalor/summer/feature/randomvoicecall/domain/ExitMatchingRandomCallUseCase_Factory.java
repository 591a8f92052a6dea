/*
 * Supplies ExitMatchingRandomCallUseCase objects for Dagger. get hands off to provideInstance,
 * which asks the held Provider for a CommonRepo each time, so every get builds a new use case.
 * Whether those calls share one repo depends on how the Provider is bound. create and
 * newExitMatchingRandomCallUseCase are static entry points for a factory and for a direct build.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExitMatchingRandomCallUseCase_Factory implements Factory<ExitMatchingRandomCallUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public ExitMatchingRandomCallUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ExitMatchingRandomCallUseCase get() {
    // Each call constructs afresh, and nothing is stored in this factory.
    return provideInstance(repoProvider);
  }

  public static ExitMatchingRandomCallUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new ExitMatchingRandomCallUseCase(repoProvider.get());
  }

  public static ExitMatchingRandomCallUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    return new ExitMatchingRandomCallUseCase_Factory(repoProvider);
  }

  public static ExitMatchingRandomCallUseCase newExitMatchingRandomCallUseCase(CommonRepo repo) {
    return new ExitMatchingRandomCallUseCase(repo);
  }
}
