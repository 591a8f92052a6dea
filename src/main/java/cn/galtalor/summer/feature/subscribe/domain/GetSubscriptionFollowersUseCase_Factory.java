/*
 * Dagger Factory that creates GetSubscriptionFollowersUseCase instances. It holds a Provider of
 * CommonRepo and resolves it inside provideInstance. Static create and
 * newGetSubscriptionFollowersUseCase cover construction from a provider or from a repo.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionFollowersUseCase_Factory implements Factory<GetSubscriptionFollowersUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetSubscriptionFollowersUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Each call yields a distinct use case, built by way of provideInstance.
   */
  @Override
  public GetSubscriptionFollowersUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetSubscriptionFollowersUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionFollowersUseCase(repoProvider.get());
  }

  public static GetSubscriptionFollowersUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetSubscriptionFollowersUseCase_Factory(repoProvider);
  }

  /**
   * Takes the repo directly, with no Provider lookup.
   */
  public static GetSubscriptionFollowersUseCase newGetSubscriptionFollowersUseCase(CommonRepo repo) {  
    return new GetSubscriptionFollowersUseCase(repo);
  }
}
