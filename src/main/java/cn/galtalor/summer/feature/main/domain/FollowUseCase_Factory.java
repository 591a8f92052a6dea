/*
 * Supplies FollowUseCase for Dagger: get() defers to provideInstance, which fetches a FollowRepo
 * from the stored provider and wraps it in a new use case. create() offers construction from a
 * provider, and newFollowUseCase constructs directly from a repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FollowRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowUseCase_Factory implements Factory<FollowUseCase> {
  private final Provider<FollowRepo> followRepoProvider;

  public FollowUseCase_Factory(Provider<FollowRepo> followRepoProvider) {
    this.followRepoProvider = followRepoProvider;
  }

  @Override
  public FollowUseCase get() {
    return provideInstance(followRepoProvider);
  }

  // A new use case results even if the provider returns the same repo each time.
  public static FollowUseCase provideInstance(Provider<FollowRepo> followRepoProvider) {
    return new FollowUseCase(followRepoProvider.get());
  }

  public static FollowUseCase_Factory create(Provider<FollowRepo> followRepoProvider) {
    return new FollowUseCase_Factory(followRepoProvider);
  }

  public static FollowUseCase newFollowUseCase(FollowRepo followRepo) {
    return new FollowUseCase(followRepo);
  }
}
