/*
 * Dagger factory that builds AccessTokenUseCase from a Provider of AccessTokenRepo. create wraps
 * the provider in a new factory, and get goes through provideInstance, which asks the provider for
 * a repo on every call. newAccessTokenUseCase skips the provider and takes a repo that is already
 * built.
 */
package cn.galtalor.summer.third.wechat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenUseCase_Factory implements Factory<AccessTokenUseCase> {
  private final Provider<AccessTokenRepo> accessTokenRepoProvider;

  public AccessTokenUseCase_Factory(Provider<AccessTokenRepo> accessTokenRepoProvider) {
    this.accessTokenRepoProvider = accessTokenRepoProvider;
  }

  @Override
  public AccessTokenUseCase get() {
    return provideInstance(accessTokenRepoProvider);
  }

  public static AccessTokenUseCase provideInstance(Provider<AccessTokenRepo> accessTokenRepoProvider) {
    // Whether use cases share one repo depends on what the provider returns, not on this factory.
    return new AccessTokenUseCase(accessTokenRepoProvider.get());
  }

  public static AccessTokenUseCase_Factory create(Provider<AccessTokenRepo> accessTokenRepoProvider) {
    return new AccessTokenUseCase_Factory(accessTokenRepoProvider);
  }

  public static AccessTokenUseCase newAccessTokenUseCase(AccessTokenRepo accessTokenRepo) {
    return new AccessTokenUseCase(accessTokenRepo);
  }
}
