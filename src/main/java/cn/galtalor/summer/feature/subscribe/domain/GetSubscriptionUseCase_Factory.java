/*
 * Dagger Factory that builds GetSubscriptionUseCase from a Provider of CommonRepo. get delegates
 * to provideInstance. create and newGetSubscriptionUseCase build from a provider or from a repo.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionUseCase_Factory implements Factory<GetSubscriptionUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetSubscriptionUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Produces a new instance on every call.
   */
  @Override
  public GetSubscriptionUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetSubscriptionUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionUseCase(repoProvider.get());
  }

  public static GetSubscriptionUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionUseCase_Factory(repoProvider);
  }

  /**
   * Uses the supplied repo directly instead of a Provider.
   */
  public static GetSubscriptionUseCase newGetSubscriptionUseCase(CommonRepo repo) {  
    return new GetSubscriptionUseCase(repo);
  }
}
