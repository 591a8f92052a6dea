/*
 * Builds UpdateLoverZoneUseCase instances for Dagger from a CommonRepo provider. get and
 * provideInstance ask the provider for a repository on every call and wrap it in a new use case.
 * create makes the factory, and newUpdateLoverZoneUseCase builds one from a repository already in
 * hand.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLoverZoneUseCase_Factory implements Factory<UpdateLoverZoneUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public UpdateLoverZoneUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateLoverZoneUseCase get() {
    // Each call yields a separate use case, and the provider's binding decides whether the
    // repository is shared.
    return provideInstance(repoProvider);
  }

  public static UpdateLoverZoneUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new UpdateLoverZoneUseCase(repoProvider.get());
  }

  public static UpdateLoverZoneUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new UpdateLoverZoneUseCase_Factory(repoProvider);
  }

  public static UpdateLoverZoneUseCase newUpdateLoverZoneUseCase(CommonRepo repo) {
    return new UpdateLoverZoneUseCase(repo);
  }
}
