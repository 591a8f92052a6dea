/*
 * Dagger Factory for GetLastSubscriptionFollowingUseCase. It keeps a Provider of CommonRepo and
 * resolves it only when an instance is built. Static helpers let the use case be created from a
 * provider or from a concrete repo.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastSubscriptionFollowingUseCase_Factory implements Factory<GetLastSubscriptionFollowingUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetLastSubscriptionFollowingUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Returns a fresh use case on every call, because provideInstance always uses new. It never
   * reuses an earlier instance.
   */
  @Override
  public GetLastSubscriptionFollowingUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() once for each instance it constructs.
   */
  public static GetLastSubscriptionFollowingUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetLastSubscriptionFollowingUseCase(repoProvider.get());
  }

  public static GetLastSubscriptionFollowingUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetLastSubscriptionFollowingUseCase_Factory(repoProvider);
  }

  public static GetLastSubscriptionFollowingUseCase newGetLastSubscriptionFollowingUseCase(CommonRepo repo) {  
    return new GetLastSubscriptionFollowingUseCase(repo);
  }
}
