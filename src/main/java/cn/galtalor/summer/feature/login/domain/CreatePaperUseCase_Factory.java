/*
 * Dagger Factory for CreatePaperUseCase. Every get() pulls one PapersRepo from the stored provider
 * and constructs a fresh use case around it, so two calls give two distinct use-case objects.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.PapersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePaperUseCase_Factory implements Factory<CreatePaperUseCase> {
  /**
   * Read lazily, once per built instance, never in the constructor.
   */
  private final Provider<PapersRepo> papersRepoProvider;

  public CreatePaperUseCase_Factory(Provider<PapersRepo> papersRepoProvider) {
    this.papersRepoProvider = papersRepoProvider;
  }

  @Override
  public CreatePaperUseCase get() {
    return provideInstance(papersRepoProvider);
  }

  /**
   * Shared by get() and usable without a factory instance. Each call triggers exactly one
   * papersRepoProvider.get().
   */
  public static CreatePaperUseCase provideInstance(Provider<PapersRepo> papersRepoProvider) {
    return new CreatePaperUseCase(papersRepoProvider.get());
  }

  /**
   * Wraps a provider in a new factory; no repository is fetched until get() runs.
   */
  public static CreatePaperUseCase_Factory create(Provider<PapersRepo> papersRepoProvider) {
    return new CreatePaperUseCase_Factory(papersRepoProvider);
  }

  /**
   * Skips the provider entirely when the caller already holds a PapersRepo.
   */
  public static CreatePaperUseCase newCreatePaperUseCase(PapersRepo papersRepo) {
    return new CreatePaperUseCase(papersRepo);
  }
}
