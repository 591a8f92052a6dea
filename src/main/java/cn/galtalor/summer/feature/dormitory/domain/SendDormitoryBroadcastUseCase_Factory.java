/*
 * Supplies SendDormitoryBroadcastUseCase instances through Dagger's Factory interface. The factory
 * holds only a Provider of CommonRepo, get() calls provideInstance to obtain a repository and
 * build the use case, create wraps a Provider, and newSendDormitoryBroadcastUseCase bypasses the
 * Provider.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendDormitoryBroadcastUseCase_Factory implements Factory<SendDormitoryBroadcastUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public SendDormitoryBroadcastUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public SendDormitoryBroadcastUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Asks the Provider for a repository on each call and returns a distinct use case every time.
   */
  public static SendDormitoryBroadcastUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new SendDormitoryBroadcastUseCase(repoProvider.get());
  }

  public static SendDormitoryBroadcastUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new SendDormitoryBroadcastUseCase_Factory(repoProvider);
  }

  public static SendDormitoryBroadcastUseCase newSendDormitoryBroadcastUseCase(CommonRepo repo) {  
    return new SendDormitoryBroadcastUseCase(repo);
  }
}
