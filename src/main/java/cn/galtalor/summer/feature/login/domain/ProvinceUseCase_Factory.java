/*
 * Dagger factory for ProvinceUseCase, backed by a Provider of ProvinceRepo. get() delegates to
 * provideInstance, which resolves the repository at that moment and constructs a new
 * ProvinceUseCase, so repeated calls never return the same object. newProvinceUseCase builds one
 * from an existing ProvinceRepo without a provider.
 */
package cn.galtalor.summer.feature.login.domain;

import cn.galtalor.summer.feature.login.data.ProvinceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvinceUseCase_Factory implements Factory<ProvinceUseCase> {
  private final Provider<ProvinceRepo> provinceRepoProvider;

  public ProvinceUseCase_Factory(Provider<ProvinceRepo> provinceRepoProvider) {
    this.provinceRepoProvider = provinceRepoProvider;
  }

  @Override
  public ProvinceUseCase get() {
    return provideInstance(provinceRepoProvider);
  }

  public static ProvinceUseCase provideInstance(Provider<ProvinceRepo> provinceRepoProvider) {
    return new ProvinceUseCase(provinceRepoProvider.get());
  }

  public static ProvinceUseCase_Factory create(Provider<ProvinceRepo> provinceRepoProvider) {
    return new ProvinceUseCase_Factory(provinceRepoProvider);
  }

  public static ProvinceUseCase newProvinceUseCase(ProvinceRepo provinceRepo) {
    return new ProvinceUseCase(provinceRepo);
  }
}
