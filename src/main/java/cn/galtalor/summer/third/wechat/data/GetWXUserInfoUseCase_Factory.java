/*
 * Dagger factory for GetWXUserInfoUseCase. create wraps a Provider of AccessTokenRepo in a new
 * factory, and get goes through provideInstance, which pulls a repo from that provider on each
 * call. newGetWXUserInfoUseCase builds the use case directly from a repo the caller already holds.
 */
package cn.galtalor.summer.third.wechat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWXUserInfoUseCase_Factory implements Factory<GetWXUserInfoUseCase> {
  private final Provider<AccessTokenRepo> accessTokenRepoProvider;

  public GetWXUserInfoUseCase_Factory(Provider<AccessTokenRepo> accessTokenRepoProvider) {
    this.accessTokenRepoProvider = accessTokenRepoProvider;
  }

  @Override
  public GetWXUserInfoUseCase get() {
    return provideInstance(accessTokenRepoProvider);
  }

  public static GetWXUserInfoUseCase provideInstance(Provider<AccessTokenRepo> accessTokenRepoProvider) {
    // Whether each use case gets its own repo depends on what the provider yields.
    return new GetWXUserInfoUseCase(accessTokenRepoProvider.get());
  }

  public static GetWXUserInfoUseCase_Factory create(
      Provider<AccessTokenRepo> accessTokenRepoProvider) {
    return new GetWXUserInfoUseCase_Factory(accessTokenRepoProvider);
  }

  public static GetWXUserInfoUseCase newGetWXUserInfoUseCase(AccessTokenRepo accessTokenRepo) {
    return new GetWXUserInfoUseCase(accessTokenRepo);
  }
}
