/*
 * Supplies CreateDormitoryUseCase instances through Dagger's Factory interface. get() and
 * provideInstance draw a CommonRepo from the stored Provider and construct a new use case, create
 * wraps a Provider in a factory, and newCreateDormitoryUseCase builds one from a repository
 * already in hand.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDormitoryUseCase_Factory implements Factory<CreateDormitoryUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public CreateDormitoryUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateDormitoryUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on each invocation, so get() never caches and returns a distinct use
   * case every time.
   */
  public static CreateDormitoryUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new CreateDormitoryUseCase(repoProvider.get());
  }

  public static CreateDormitoryUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new CreateDormitoryUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses any Provider, and the constructor stores whatever repository is passed, null
   * included.
   */
  public static CreateDormitoryUseCase newCreateDormitoryUseCase(CommonRepo repo) {  
    return new CreateDormitoryUseCase(repo);
  }
}
