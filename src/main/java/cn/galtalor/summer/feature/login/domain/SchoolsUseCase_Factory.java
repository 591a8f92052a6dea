/*
 * Supplies SchoolsUseCase instances for injection, either asking the stored SchoolRepo Provider
 * for a repository on each build or taking one directly through newSchoolsUseCase.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.SchoolRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolsUseCase_Factory implements Factory<SchoolsUseCase> {
  private final Provider<SchoolRepo> mSchoolsRepoProvider;

  public SchoolsUseCase_Factory(Provider<SchoolRepo> mSchoolsRepoProvider) {
    this.mSchoolsRepoProvider = mSchoolsRepoProvider;
  }

  /**
   * Delegates to provideInstance, so every call yields a new SchoolsUseCase rather than a cached
   * one.
   */
  @Override
  public SchoolsUseCase get() {
    return provideInstance(mSchoolsRepoProvider);
  }

  public static SchoolsUseCase provideInstance(Provider<SchoolRepo> mSchoolsRepoProvider) {
    return new SchoolsUseCase(mSchoolsRepoProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static SchoolsUseCase_Factory create(Provider<SchoolRepo> mSchoolsRepoProvider) {
    return new SchoolsUseCase_Factory(mSchoolsRepoProvider);
  }

  public static SchoolsUseCase newSchoolsUseCase(SchoolRepo mSchoolsRepo) {
    return new SchoolsUseCase(mSchoolsRepo);
  }
}
