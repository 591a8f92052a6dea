/*
 * Builds CreateRandomCallUseCase objects for Dagger from a Provider of CommonRepo. Both get and
 * provideInstance call repoProvider.get() on each use, so each call makes a new use case. create
 * wraps a Provider in a factory, and newCreateRandomCallUseCase skips the Provider and takes a
 * repo directly.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRandomCallUseCase_Factory implements Factory<CreateRandomCallUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public CreateRandomCallUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateRandomCallUseCase get() {
    // No instance is cached, so two get calls give two distinct use cases.
    return provideInstance(repoProvider);
  }

  public static CreateRandomCallUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new CreateRandomCallUseCase(repoProvider.get());
  }

  public static CreateRandomCallUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new CreateRandomCallUseCase_Factory(repoProvider);
  }

  public static CreateRandomCallUseCase newCreateRandomCallUseCase(CommonRepo repo) {
    return new CreateRandomCallUseCase(repo);
  }
}
