/*
 * Supplies UpdateDormitoryUseCase instances through Dagger's Factory interface. get() delegates to
 * provideInstance, which reads a CommonRepo from the stored Provider and constructs a new use
 * case; create wraps a Provider, and newUpdateDormitoryUseCase uses a supplied repository.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDormitoryUseCase_Factory implements Factory<UpdateDormitoryUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public UpdateDormitoryUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateDormitoryUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Builds a new use case per call after one repoProvider.get(), so repeated get() calls never
   * return the same object.
   */
  public static UpdateDormitoryUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new UpdateDormitoryUseCase(repoProvider.get());
  }

  public static UpdateDormitoryUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new UpdateDormitoryUseCase_Factory(repoProvider);
  }

  public static UpdateDormitoryUseCase newUpdateDormitoryUseCase(CommonRepo repo) {  
    return new UpdateDormitoryUseCase(repo);
  }
}
