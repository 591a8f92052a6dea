/*
 * Creates SendSlipReplyUseCase objects for the injector. get and provideInstance fetch a
 * CommonRepo from the provider at call time, so a new use case is built on every get. create wraps
 * a provider in a factory, and newSendSlipReplyUseCase builds the use case from an already
 * resolved repository.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSlipReplyUseCase_Factory implements Factory<SendSlipReplyUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public SendSlipReplyUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SendSlipReplyUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SendSlipReplyUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new SendSlipReplyUseCase(repoProvider.get());
  }

  public static SendSlipReplyUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    return new SendSlipReplyUseCase_Factory(repoProvider);
  }

  public static SendSlipReplyUseCase newSendSlipReplyUseCase(CommonRepo repo) {
    return new SendSlipReplyUseCase(repo);
  }
}
