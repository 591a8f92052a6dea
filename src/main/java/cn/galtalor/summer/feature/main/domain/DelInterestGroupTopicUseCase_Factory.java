/*
 * Builds DelInterestGroupTopicUseCase objects for Dagger's Factory interface by taking an
 * InterestGroupRepo from a Provider and passing it to the use case constructor. The instance
 * method get() and the static provideInstance follow the same path. create wraps a provider for
 * later use, and newDelInterestGroupTopicUseCase takes a repo that is already resolved.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelInterestGroupTopicUseCase_Factory implements Factory<DelInterestGroupTopicUseCase> {
  /**
   * Set once in the constructor and read again on every get().
   */
  private final Provider<InterestGroupRepo> repoProvider;

  public DelInterestGroupTopicUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelInterestGroupTopicUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelInterestGroupTopicUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    // Calls repoProvider.get() on each call, so every result is a new use case holding the repo
    // the provider returns at that moment.
    return new DelInterestGroupTopicUseCase(repoProvider.get());
  }

  public static DelInterestGroupTopicUseCase_Factory create(
      Provider<InterestGroupRepo> repoProvider) {
    return new DelInterestGroupTopicUseCase_Factory(repoProvider);
  }

  public static DelInterestGroupTopicUseCase newDelInterestGroupTopicUseCase(InterestGroupRepo repo) {
    return new DelInterestGroupTopicUseCase(repo);
  }
}
