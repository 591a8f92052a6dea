/*
 * Dagger Factory for GetSubscriptionFollowingsUseCase. The stored Provider of CommonRepo is
 * queried each time an instance is built. Static helpers build the factory from a provider, or
 * build the use case from a concrete repo.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionFollowingsUseCase_Factory implements Factory<GetSubscriptionFollowingsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetSubscriptionFollowingsUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Not cached: every call constructs a new use case through provideInstance.
   */
  @Override
  public GetSubscriptionFollowingsUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Resolves the repo once for each construction, at the moment the use case is built.
   */
  public static GetSubscriptionFollowingsUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionFollowingsUseCase(repoProvider.get());
  }

  public static GetSubscriptionFollowingsUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionFollowingsUseCase_Factory(repoProvider);
  }

  public static GetSubscriptionFollowingsUseCase newGetSubscriptionFollowingsUseCase(CommonRepo repo) {  
    return new GetSubscriptionFollowingsUseCase(repo);
  }
}
