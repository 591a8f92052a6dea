/*
 * Supplies SendSlipUseCase objects to the injector. Each get goes through provideInstance, which
 * resolves a CommonRepo from the stored provider and constructs a fresh use case. The static
 * create and newSendSlipUseCase build the factory or the use case directly.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSlipUseCase_Factory implements Factory<SendSlipUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public SendSlipUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SendSlipUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SendSlipUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new SendSlipUseCase(repoProvider.get());
  }

  public static SendSlipUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new SendSlipUseCase_Factory(repoProvider);
  }

  public static SendSlipUseCase newSendSlipUseCase(CommonRepo repo) {
    return new SendSlipUseCase(repo);
  }
}
