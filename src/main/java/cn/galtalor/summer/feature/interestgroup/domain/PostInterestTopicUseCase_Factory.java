/*
 * Dagger factory for PostInterestTopicUseCase: it holds one InterestGroupRepo provider and
 * resolves it each time an instance is requested.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostInterestTopicUseCase_Factory implements Factory<PostInterestTopicUseCase> {
  private final Provider<InterestGroupRepo> repoProvider;

  public PostInterestTopicUseCase_Factory(Provider<InterestGroupRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostInterestTopicUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls repoProvider.get() on every invocation, so each use case gets whatever repository the
   * provider supplies then.
   */
  public static PostInterestTopicUseCase provideInstance(
      Provider<InterestGroupRepo> repoProvider) {
    return new PostInterestTopicUseCase(repoProvider.get());
  }

  public static PostInterestTopicUseCase_Factory create(Provider<InterestGroupRepo> repoProvider) {
    return new PostInterestTopicUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static PostInterestTopicUseCase newPostInterestTopicUseCase(InterestGroupRepo repo) {
    return new PostInterestTopicUseCase(repo);
  }
}
