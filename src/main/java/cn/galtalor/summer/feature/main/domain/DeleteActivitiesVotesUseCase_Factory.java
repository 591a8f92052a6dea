/*
 * Creates DeleteActivitiesVotesUseCase objects for Dagger. The factory holds a Provider of
 * ActivitiesRepo and calls it each time an instance is needed, through get() or the static
 * provideInstance. create wraps a provider without resolving it, and
 * newDeleteActivitiesVotesUseCase takes a ready repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteActivitiesVotesUseCase_Factory implements Factory<DeleteActivitiesVotesUseCase> {
  /**
   * Final and set only in the constructor; it is read on every get().
   */
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public DeleteActivitiesVotesUseCase_Factory(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public DeleteActivitiesVotesUseCase get() {
    return provideInstance(activitiesRepoProvider);
  }

  public static DeleteActivitiesVotesUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    // Resolves the provider at this point, so each call builds a separate use case around the repo
    // returned now.
    return new DeleteActivitiesVotesUseCase(activitiesRepoProvider.get());
  }

  public static DeleteActivitiesVotesUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new DeleteActivitiesVotesUseCase_Factory(activitiesRepoProvider);
  }

  public static DeleteActivitiesVotesUseCase newDeleteActivitiesVotesUseCase(
      ActivitiesRepo activitiesRepo) {
    return new DeleteActivitiesVotesUseCase(activitiesRepo);
  }
}
