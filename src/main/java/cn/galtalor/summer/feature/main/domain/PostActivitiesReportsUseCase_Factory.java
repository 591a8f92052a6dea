package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PostActivitiesReportsUseCase from a Provider of ActivitiesRepo. get() goes
 * through provideInstance, which resolves a repo from the provider on each call and wraps it in a
 * new use case. Callers wanting a shared instance must cache it themselves.
 */
public final class PostActivitiesReportsUseCase_Factory implements Factory<PostActivitiesReportsUseCase> {
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public PostActivitiesReportsUseCase_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public PostActivitiesReportsUseCase get() {
    return provideInstance(activitiesRepoProvider);
  }

  public static PostActivitiesReportsUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PostActivitiesReportsUseCase(activitiesRepoProvider.get());
  }

  /**
   * Holds the provider without resolving it.
   */
  public static PostActivitiesReportsUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PostActivitiesReportsUseCase_Factory(activitiesRepoProvider);
  }

  /**
   * Skips the provider for callers that already own a repo.
   */
  public static PostActivitiesReportsUseCase newPostActivitiesReportsUseCase(
      ActivitiesRepo activitiesRepo) {
    return new PostActivitiesReportsUseCase(activitiesRepo);
  }
}
