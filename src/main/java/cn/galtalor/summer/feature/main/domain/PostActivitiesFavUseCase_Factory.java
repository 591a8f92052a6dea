package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PostActivitiesFavUseCase instances for Dagger from a Provider of ActivitiesRepo. get()
 * calls provideInstance, which requests a repo from the provider on every call and constructs a
 * new use case.
 */
public final class PostActivitiesFavUseCase_Factory implements Factory<PostActivitiesFavUseCase> {
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public PostActivitiesFavUseCase_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public PostActivitiesFavUseCase get() {
    return provideInstance(activitiesRepoProvider);
  }

  public static PostActivitiesFavUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PostActivitiesFavUseCase(activitiesRepoProvider.get());
  }

  /**
   * Wraps the provider without invoking it, so creation has no side effects on the repo.
   */
  public static PostActivitiesFavUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PostActivitiesFavUseCase_Factory(activitiesRepoProvider);
  }

  /**
   * Direct construction from an existing ActivitiesRepo.
   */
  public static PostActivitiesFavUseCase newPostActivitiesFavUseCase(
      ActivitiesRepo activitiesRepo) {
    return new PostActivitiesFavUseCase(activitiesRepo);
  }
}
