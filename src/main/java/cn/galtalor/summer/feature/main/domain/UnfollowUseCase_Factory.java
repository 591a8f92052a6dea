/*
 * Creates UnfollowUseCase objects for Dagger. create wraps a FollowRepo provider. get pulls a
 * repository from it and builds a new use case each time. newUnfollowUseCase accepts a repository
 * directly, for callers without a provider.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FollowRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnfollowUseCase_Factory implements Factory<UnfollowUseCase> {
  private final Provider<FollowRepo> followRepoProvider;

  public UnfollowUseCase_Factory(Provider<FollowRepo> followRepoProvider) {
    this.followRepoProvider = followRepoProvider;
  }

  @Override
  public UnfollowUseCase get() {
    // Calls followRepoProvider.get() on every request, so repository sharing follows that
    // provider's own behaviour.
    return provideInstance(followRepoProvider);
  }

  public static UnfollowUseCase provideInstance(Provider<FollowRepo> followRepoProvider) {
    return new UnfollowUseCase(followRepoProvider.get());
  }

  public static UnfollowUseCase_Factory create(Provider<FollowRepo> followRepoProvider) {
    return new UnfollowUseCase_Factory(followRepoProvider);
  }

  public static UnfollowUseCase newUnfollowUseCase(FollowRepo followRepo) {
    return new UnfollowUseCase(followRepo);
  }
}
