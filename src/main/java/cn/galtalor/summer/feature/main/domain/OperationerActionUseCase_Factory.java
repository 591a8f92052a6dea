package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.common.domain.OperationerActionRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces OperationerActionUseCase objects for Dagger from a Provider of OperationerActionRepo.
 * get() routes through provideInstance, which obtains a repo from the provider on each call and
 * wraps it in a new use case.
 */
public final class OperationerActionUseCase_Factory implements Factory<OperationerActionUseCase> {
  private final Provider<OperationerActionRepo> repoProvider;

  public OperationerActionUseCase_Factory(Provider<OperationerActionRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public OperationerActionUseCase get() {
    return provideInstance(repoProvider);
  }

  public static OperationerActionUseCase provideInstance(
      Provider<OperationerActionRepo> repoProvider) {
    return new OperationerActionUseCase(repoProvider.get());
  }

  /**
   * Keeps the provider unresolved until get() runs.
   */
  public static OperationerActionUseCase_Factory create(
      Provider<OperationerActionRepo> repoProvider) {
    return new OperationerActionUseCase_Factory(repoProvider);
  }

  /**
   * Direct path for callers that already hold the repo.
   */
  public static OperationerActionUseCase newOperationerActionUseCase(OperationerActionRepo repo) {
    return new OperationerActionUseCase(repo);
  }
}
