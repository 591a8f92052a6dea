/*
 * Dagger Factory for DepartmentsUseCase. Each get() obtains a SchoolRepo from the held provider
 * and builds a new use case with it, holding no instance between calls.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.SchoolRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentsUseCase_Factory implements Factory<DepartmentsUseCase> {
  /**
   * The only state; fixed at construction and consulted on every get().
   */
  private final Provider<SchoolRepo> schoolRepoProvider;

  public DepartmentsUseCase_Factory(Provider<SchoolRepo> schoolRepoProvider) {
    this.schoolRepoProvider = schoolRepoProvider;
  }

  @Override
  public DepartmentsUseCase get() {
    return provideInstance(schoolRepoProvider);
  }

  /**
   * Static path used by get(). It invokes schoolRepoProvider.get() once per call, so repository
   * sharing depends on the provider.
   */
  public static DepartmentsUseCase provideInstance(Provider<SchoolRepo> schoolRepoProvider) {
    return new DepartmentsUseCase(schoolRepoProvider.get());
  }

  /**
   * Creates the factory around a provider without touching the repository yet.
   */
  public static DepartmentsUseCase_Factory create(Provider<SchoolRepo> schoolRepoProvider) {
    return new DepartmentsUseCase_Factory(schoolRepoProvider);
  }

  /**
   * Direct construction from an existing SchoolRepo, bypassing any provider.
   */
  public static DepartmentsUseCase newDepartmentsUseCase(SchoolRepo schoolRepo) {
    return new DepartmentsUseCase(schoolRepo);
  }
}
