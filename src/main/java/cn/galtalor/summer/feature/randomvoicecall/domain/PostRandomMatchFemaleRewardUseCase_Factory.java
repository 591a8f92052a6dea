/*
 * Makes PostRandomMatchFemaleRewardUseCase objects for Dagger. The factory keeps only a Provider
 * of CommonRepo, and get routes through provideInstance, which fetches a repo and builds a new use
 * case on every call. create makes a factory around a Provider, and
 * newPostRandomMatchFemaleRewardUseCase bypasses the Provider and uses a repo passed in by the
 * caller.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRandomMatchFemaleRewardUseCase_Factory implements Factory<PostRandomMatchFemaleRewardUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostRandomMatchFemaleRewardUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostRandomMatchFemaleRewardUseCase get() {
    // Each get yields a separate use case object, because this factory caches none.
    return provideInstance(repoProvider);
  }

  public static PostRandomMatchFemaleRewardUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new PostRandomMatchFemaleRewardUseCase(repoProvider.get());
  }

  public static PostRandomMatchFemaleRewardUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    return new PostRandomMatchFemaleRewardUseCase_Factory(repoProvider);
  }

  public static PostRandomMatchFemaleRewardUseCase newPostRandomMatchFemaleRewardUseCase(
      CommonRepo repo) {
    return new PostRandomMatchFemaleRewardUseCase(repo);
  }
}
