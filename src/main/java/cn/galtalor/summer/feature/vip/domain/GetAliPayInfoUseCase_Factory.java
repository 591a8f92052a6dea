/*
 * Dagger factory for GetAliPayInfoUseCase. Each get or provideInstance call takes a VIPRepo from
 * the provider and returns a new use case.
 */
package cn.galtalor.summer.feature.vip.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAliPayInfoUseCase_Factory implements Factory<GetAliPayInfoUseCase> {
  private final Provider<VIPRepo> repoProvider;

  public GetAliPayInfoUseCase_Factory(Provider<VIPRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAliPayInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAliPayInfoUseCase provideInstance(Provider<VIPRepo> repoProvider) {
    return new GetAliPayInfoUseCase(repoProvider.get());
  }

  /**
   * Wraps the provider in a factory. newGetAliPayInfoUseCase below skips the provider and uses the
   * repo it is given.
   */
  public static GetAliPayInfoUseCase_Factory create(Provider<VIPRepo> repoProvider) {
    return new GetAliPayInfoUseCase_Factory(repoProvider);
  }

  public static GetAliPayInfoUseCase newGetAliPayInfoUseCase(VIPRepo repo) {
    return new GetAliPayInfoUseCase(repo);
  }
}
