/*
 * Builds CreateLoverZoneUseCase instances for Dagger from a CommonRepo provider. get and
 * provideInstance ask the provider for a repository on every call and wrap it in a new use case.
 * create wraps a provider in a factory, and newCreateLoverZoneUseCase builds a use case from a
 * repository the caller already has.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLoverZoneUseCase_Factory implements Factory<CreateLoverZoneUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public CreateLoverZoneUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateLoverZoneUseCase get() {
    // Each call returns a new use case. Whether the repository is shared between calls depends on
    // the provider's binding.
    return provideInstance(repoProvider);
  }

  public static CreateLoverZoneUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new CreateLoverZoneUseCase(repoProvider.get());
  }

  public static CreateLoverZoneUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new CreateLoverZoneUseCase_Factory(repoProvider);
  }

  public static CreateLoverZoneUseCase newCreateLoverZoneUseCase(CommonRepo repo) {
    return new CreateLoverZoneUseCase(repo);
  }
}
