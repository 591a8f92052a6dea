/*
 * Dagger Factory building PutSubscriptionUseCase from a Provider of CommonRepo. get delegates to
 * provideInstance. create and newPutSubscriptionUseCase cover provider-based and direct
 * construction.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutSubscriptionUseCase_Factory implements Factory<PutSubscriptionUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PutSubscriptionUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Returns a new instance on every call and resolves the repo again each time.
   */
  @Override
  public PutSubscriptionUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static PutSubscriptionUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new PutSubscriptionUseCase(repoProvider.get());
  }

  public static PutSubscriptionUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new PutSubscriptionUseCase_Factory(repoProvider);
  }

  /**
   * Skips the Provider and uses the given repo.
   */
  public static PutSubscriptionUseCase newPutSubscriptionUseCase(CommonRepo repo) {  
    return new PutSubscriptionUseCase(repo);
  }
}
