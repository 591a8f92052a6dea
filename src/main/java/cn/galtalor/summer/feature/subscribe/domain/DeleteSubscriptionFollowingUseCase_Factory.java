/*
 * Dagger Factory that builds DeleteSubscriptionFollowingUseCase from a Provider of CommonRepo. get
 * delegates to the static provideInstance. The create and newDeleteSubscriptionFollowingUseCase
 * methods allow construction either from a provider or from a repo that is already resolved.
 */
package cn.galtalor.summer.feature.subscribe.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSubscriptionFollowingUseCase_Factory implements Factory<DeleteSubscriptionFollowingUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public DeleteSubscriptionFollowingUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  /**
   * Each call constructs a new use case and asks the provider for a CommonRepo again.
   */
  @Override
  public DeleteSubscriptionFollowingUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static DeleteSubscriptionFollowingUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new DeleteSubscriptionFollowingUseCase(repoProvider.get());
  }

  public static DeleteSubscriptionFollowingUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new DeleteSubscriptionFollowingUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the Provider and hands the given repo straight to the constructor.
   */
  public static DeleteSubscriptionFollowingUseCase newDeleteSubscriptionFollowingUseCase(CommonRepo repo) {  
    return new DeleteSubscriptionFollowingUseCase(repo);
  }
}
