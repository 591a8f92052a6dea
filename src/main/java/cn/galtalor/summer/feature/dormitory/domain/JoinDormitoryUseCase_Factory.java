/*
 * Supplies JoinDormitoryUseCase instances through Dagger's Factory interface. get() relies on
 * provideInstance, which fetches a CommonRepo from the Provider and constructs the use case;
 * create makes the factory, and newJoinDormitoryUseCase builds from a given repository.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinDormitoryUseCase_Factory implements Factory<JoinDormitoryUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public JoinDormitoryUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public JoinDormitoryUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * No instance is cached, so each call yields a new JoinDormitoryUseCase.
   */
  public static JoinDormitoryUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new JoinDormitoryUseCase(repoProvider.get());
  }

  public static JoinDormitoryUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new JoinDormitoryUseCase_Factory(repoProvider);
  }

  public static JoinDormitoryUseCase newJoinDormitoryUseCase(CommonRepo repo) {  
    return new JoinDormitoryUseCase(repo);
  }
}
