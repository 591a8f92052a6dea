/*
 * Creates GetActivitiesCommentsUseCase objects for Dagger from an ActivitiesRepo provider. The
 * instance get() and the static provideInstance share one path: the provider is asked for a repo,
 * and a new use case is constructed from it. create() builds the factory itself, and
 * newGetActivitiesCommentsUseCase skips the provider when the caller already has a repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetActivitiesCommentsUseCase_Factory implements Factory<GetActivitiesCommentsUseCase> {
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public GetActivitiesCommentsUseCase_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public GetActivitiesCommentsUseCase get() {
    return provideInstance(activitiesRepoProvider);
  }

  public static GetActivitiesCommentsUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new GetActivitiesCommentsUseCase(activitiesRepoProvider.get());
  }

  public static GetActivitiesCommentsUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new GetActivitiesCommentsUseCase_Factory(activitiesRepoProvider);
  }

  public static GetActivitiesCommentsUseCase newGetActivitiesCommentsUseCase(
      ActivitiesRepo activitiesRepo) {
    return new GetActivitiesCommentsUseCase(activitiesRepo);
  }
}
