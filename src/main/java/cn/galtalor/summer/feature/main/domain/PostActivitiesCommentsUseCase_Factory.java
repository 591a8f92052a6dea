package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PostActivitiesCommentsUseCase, backed by a Provider of ActivitiesRepo. get()
 * delegates to provideInstance, which fetches a repo from the provider every time and builds a new
 * use case around it. No instance is cached.
 */
public final class PostActivitiesCommentsUseCase_Factory implements Factory<PostActivitiesCommentsUseCase> {
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public PostActivitiesCommentsUseCase_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public PostActivitiesCommentsUseCase get() {
    return provideInstance(activitiesRepoProvider);
  }

  public static PostActivitiesCommentsUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PostActivitiesCommentsUseCase(activitiesRepoProvider.get());
  }

  /**
   * Stores the provider only; nothing is fetched until get().
   */
  public static PostActivitiesCommentsUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PostActivitiesCommentsUseCase_Factory(activitiesRepoProvider);
  }

  /**
   * Bypasses the provider when an ActivitiesRepo is already in hand.
   */
  public static PostActivitiesCommentsUseCase newPostActivitiesCommentsUseCase(
      ActivitiesRepo activitiesRepo) {
    return new PostActivitiesCommentsUseCase(activitiesRepo);
  }
}
