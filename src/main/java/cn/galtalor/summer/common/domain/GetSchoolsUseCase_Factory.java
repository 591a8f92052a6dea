/*
 * Dagger factory for GetSchoolsUseCase holding a SchoolRepo provider. get and provideInstance
 * resolve the repo on each call, and newGetSchoolsUseCase accepts one directly.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.feature.login.data.SchoolRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSchoolsUseCase_Factory implements Factory<GetSchoolsUseCase> {
  private final Provider<SchoolRepo> repoProvider;

  public GetSchoolsUseCase_Factory(Provider<SchoolRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSchoolsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetSchoolsUseCase provideInstance(Provider<SchoolRepo> repoProvider) {
    // A new use case is built on every call, so repeated get() calls never return the same object.
    return new GetSchoolsUseCase(repoProvider.get());
  }

  public static GetSchoolsUseCase_Factory create(Provider<SchoolRepo> repoProvider) {
    return new GetSchoolsUseCase_Factory(repoProvider);
  }

  public static GetSchoolsUseCase newGetSchoolsUseCase(SchoolRepo repo) {
    return new GetSchoolsUseCase(repo);
  }
}
