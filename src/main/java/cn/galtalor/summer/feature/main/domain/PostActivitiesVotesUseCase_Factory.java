package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PostActivitiesVotesUseCase backed by a Provider of ActivitiesRepo. get()
 * delegates to provideInstance, which asks the provider for a repo on every call and constructs a
 * new use case around it, so each get() returns a separate object.
 */
public final class PostActivitiesVotesUseCase_Factory implements Factory<PostActivitiesVotesUseCase> {
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public PostActivitiesVotesUseCase_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public PostActivitiesVotesUseCase get() {
    return provideInstance(activitiesRepoProvider);
  }

  public static PostActivitiesVotesUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PostActivitiesVotesUseCase(activitiesRepoProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static PostActivitiesVotesUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PostActivitiesVotesUseCase_Factory(activitiesRepoProvider);
  }

  /**
   * Constructs from an ActivitiesRepo the caller already holds, bypassing the provider.
   */
  public static PostActivitiesVotesUseCase newPostActivitiesVotesUseCase(
      ActivitiesRepo activitiesRepo) {
    return new PostActivitiesVotesUseCase(activitiesRepo);
  }
}
