/*
 * Supplies DormitoryCheckInUseCase instances through Dagger's Factory interface. get() delegates
 * to provideInstance, which pulls a CommonRepo from the Provider and constructs the use case;
 * create wraps a Provider, and newDormitoryCheckInUseCase takes a ready repository instead.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DormitoryCheckInUseCase_Factory implements Factory<DormitoryCheckInUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public DormitoryCheckInUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public DormitoryCheckInUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * A fresh use case is built per call, and the Provider is asked for a repository each time.
   */
  public static DormitoryCheckInUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new DormitoryCheckInUseCase(repoProvider.get());
  }

  public static DormitoryCheckInUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new DormitoryCheckInUseCase_Factory(repoProvider);
  }

  public static DormitoryCheckInUseCase newDormitoryCheckInUseCase(CommonRepo repo) {  
    return new DormitoryCheckInUseCase(repo);
  }
}
