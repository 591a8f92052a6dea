/*
 * Dagger Factory producing PostSubscriptionFollowingUseCase. It stores a Provider of CommonRepo
 * and resolves it in provideInstance. create and newPostSubscriptionFollowingUseCase allow
 * construction from a provider or from a concrete repo.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSubscriptionFollowingUseCase_Factory implements Factory<PostSubscriptionFollowingUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostSubscriptionFollowingUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Builds a new use case every time, fetching the repo from the provider again.
   */
  @Override
  public PostSubscriptionFollowingUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static PostSubscriptionFollowingUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new PostSubscriptionFollowingUseCase(repoProvider.get());
  }

  public static PostSubscriptionFollowingUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new PostSubscriptionFollowingUseCase_Factory(repoProvider);
  }

  /**
   * Passes the given repo straight to the constructor, with no Provider involved.
   */
  public static PostSubscriptionFollowingUseCase newPostSubscriptionFollowingUseCase(CommonRepo repo) {  
    return new PostSubscriptionFollowingUseCase(repo);
  }
}
