/*
 * Dagger factory for GetWechatPayInfoUseCase. Each get or provideInstance call takes a VIPRepo
 * from the provider and returns a new use case.
 */
package cn.galtalor.summer.feature.vip.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWechatPayInfoUseCase_Factory implements Factory<GetWechatPayInfoUseCase> {
  private final Provider<VIPRepo> repoProvider;

  public GetWechatPayInfoUseCase_Factory(Provider<VIPRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetWechatPayInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetWechatPayInfoUseCase provideInstance(Provider<VIPRepo> repoProvider) {
    return new GetWechatPayInfoUseCase(repoProvider.get());
  }

  /**
   * Wraps the provider in a factory. newGetWechatPayInfoUseCase below skips the provider and uses
   * the repo it is given.
   */
  public static GetWechatPayInfoUseCase_Factory create(Provider<VIPRepo> repoProvider) {
    return new GetWechatPayInfoUseCase_Factory(repoProvider);
  }

  public static GetWechatPayInfoUseCase newGetWechatPayInfoUseCase(VIPRepo repo) {
    return new GetWechatPayInfoUseCase(repo);
  }
}
