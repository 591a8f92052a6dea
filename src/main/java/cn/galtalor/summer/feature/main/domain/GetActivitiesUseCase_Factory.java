/*
 * Supplies GetActivitiesUseCase for Dagger. get() goes through the static provideInstance, which
 * takes an ActivitiesRepo from the held provider when called and wraps it in a new use case.
 * create() makes a factory from a provider, and newGetActivitiesUseCase builds from a repo the
 * caller already holds.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetActivitiesUseCase_Factory implements Factory<GetActivitiesUseCase> {
  // Read on every get(), not at construction.
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public GetActivitiesUseCase_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public GetActivitiesUseCase get() {
    return provideInstance(activitiesRepoProvider);
  }

  public static GetActivitiesUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new GetActivitiesUseCase(activitiesRepoProvider.get());
  }

  public static GetActivitiesUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new GetActivitiesUseCase_Factory(activitiesRepoProvider);
  }

  public static GetActivitiesUseCase newGetActivitiesUseCase(ActivitiesRepo activitiesRepo) {
    return new GetActivitiesUseCase(activitiesRepo);
  }
}
