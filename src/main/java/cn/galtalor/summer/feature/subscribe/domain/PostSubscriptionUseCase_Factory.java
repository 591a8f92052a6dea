/*
 * Dagger Factory for PostSubscriptionUseCase. It resolves CommonRepo through the stored Provider
 * when get calls provideInstance. Static helpers build from a provider or from a repo.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSubscriptionUseCase_Factory implements Factory<PostSubscriptionUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostSubscriptionUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Each call constructs a distinct use case.
   */
  @Override
  public PostSubscriptionUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static PostSubscriptionUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new PostSubscriptionUseCase(repoProvider.get());
  }

  public static PostSubscriptionUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new PostSubscriptionUseCase_Factory(repoProvider);
  }

  /**
   * Uses an already resolved repo directly.
   */
  public static PostSubscriptionUseCase newPostSubscriptionUseCase(CommonRepo repo) {  
    return new PostSubscriptionUseCase(repo);
  }
}
