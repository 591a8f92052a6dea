/*
 * Dagger Factory for GetSubscriptionsUseCase. It resolves CommonRepo through its Provider whenever
 * an instance is built. Static helpers allow construction from a provider or from a repo.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionsUseCase_Factory implements Factory<GetSubscriptionsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetSubscriptionsUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Each call returns a new use case, built by way of provideInstance.
   */
  @Override
  public GetSubscriptionsUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetSubscriptionsUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionsUseCase(repoProvider.get());
  }

  public static GetSubscriptionsUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionsUseCase_Factory(repoProvider);
  }

  /**
   * Builds from a ready CommonRepo and skips the Provider.
   */
  public static GetSubscriptionsUseCase newGetSubscriptionsUseCase(CommonRepo repo) {  
    return new GetSubscriptionsUseCase(repo);
  }
}
