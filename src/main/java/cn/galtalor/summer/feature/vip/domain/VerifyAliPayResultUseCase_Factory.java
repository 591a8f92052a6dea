/*
 * Dagger factory for the use case. get() builds a new instance on every call, fetching the
 * repository from the provider at that moment. create wraps a provider, and
 * newVerifyAliPayResultUseCase builds directly from a repository already in hand.
 */
package cn.galtalor.summer.feature.vip.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAliPayResultUseCase_Factory implements Factory<VerifyAliPayResultUseCase> {
  private final Provider<VIPRepo> repoProvider;

  public VerifyAliPayResultUseCase_Factory(Provider<VIPRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VerifyAliPayResultUseCase get() {
    // Nothing is cached, so two get() calls give two separate use cases.
    return provideInstance(repoProvider);
  }

  public static VerifyAliPayResultUseCase provideInstance(Provider<VIPRepo> repoProvider) {
    return new VerifyAliPayResultUseCase(repoProvider.get());
  }

  public static VerifyAliPayResultUseCase_Factory create(Provider<VIPRepo> repoProvider) {
    return new VerifyAliPayResultUseCase_Factory(repoProvider);
  }

  public static VerifyAliPayResultUseCase newVerifyAliPayResultUseCase(VIPRepo repo) {
    return new VerifyAliPayResultUseCase(repo);
  }
}
