/*
 * Supplies DelInterestTopicCommentUseCase objects from a repository provider. get delegates to
 * provideInstance, which asks the provider for a repo on each call.
 * newDelInterestTopicCommentUseCase builds the use case from a repo the caller already has.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelInterestTopicCommentUseCase_Factory implements Factory<DelInterestTopicCommentUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public DelInterestTopicCommentUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public DelInterestTopicCommentUseCase get() {  
    // Each call gives a new use case, since nothing is stored after construction.
    return provideInstance(repoProvider);
  }

  public static DelInterestTopicCommentUseCase provideInstance(Provider<InterestGroupRepo> repoProvider) {  
    // Calling get on the provider here decides which repo this instance uses.
    return new DelInterestTopicCommentUseCase(repoProvider.get());
  }

  public static DelInterestTopicCommentUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {  
    return new DelInterestTopicCommentUseCase_Factory(repoProvider);
  }

  public static DelInterestTopicCommentUseCase newDelInterestTopicCommentUseCase(InterestGroupRepo repo) {  
    return new DelInterestTopicCommentUseCase(repo);
  }
}
