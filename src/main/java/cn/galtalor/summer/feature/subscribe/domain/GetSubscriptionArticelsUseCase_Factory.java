/*
 * Dagger Factory producing GetSubscriptionArticelsUseCase. get and provideInstance resolve
 * CommonRepo through the stored Provider. create wraps a provider in a new factory, and
 * newGetSubscriptionArticelsUseCase builds directly from a repo.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionArticelsUseCase_Factory implements Factory<GetSubscriptionArticelsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetSubscriptionArticelsUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Builds a new use case each time and resolves the repo again through the provider.
   */
  @Override
  public GetSubscriptionArticelsUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetSubscriptionArticelsUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionArticelsUseCase(repoProvider.get());
  }

  public static GetSubscriptionArticelsUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionArticelsUseCase_Factory(repoProvider);
  }

  /**
   * For callers that already hold a CommonRepo and do not need a Provider.
   */
  public static GetSubscriptionArticelsUseCase newGetSubscriptionArticelsUseCase(CommonRepo repo) {  
    return new GetSubscriptionArticelsUseCase(repo);
  }
}
