/*
 * Dagger factory for the WeChat verification use case. Each get() constructs a fresh instance from
 * whatever repository the provider returns at that moment. The static create and
 * newVerifyWechatPayResultUseCase give provider-based and direct construction.
 */
package cn.galtalor.summer.feature.vip.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyWechatPayResultUseCase_Factory
    implements Factory<VerifyWechatPayResultUseCase> {
  private final Provider<VIPRepo> repoProvider;

  public VerifyWechatPayResultUseCase_Factory(Provider<VIPRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VerifyWechatPayResultUseCase get() {
    return provideInstance(repoProvider);
  }

  public static VerifyWechatPayResultUseCase provideInstance(Provider<VIPRepo> repoProvider) {
    return new VerifyWechatPayResultUseCase(repoProvider.get());
  }

  public static VerifyWechatPayResultUseCase_Factory create(Provider<VIPRepo> repoProvider) {
    return new VerifyWechatPayResultUseCase_Factory(repoProvider);
  }

  public static VerifyWechatPayResultUseCase newVerifyWechatPayResultUseCase(VIPRepo repo) {
    return new VerifyWechatPayResultUseCase(repo);
  }
}
