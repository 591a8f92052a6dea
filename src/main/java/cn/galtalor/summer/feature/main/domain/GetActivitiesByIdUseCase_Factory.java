/*
 * Produces GetActivitiesByIdUseCase instances for Dagger. get() calls the static provideInstance,
 * which obtains an ActivitiesRepo from the provider at call time and builds a new use case around
 * it, so two get() calls give two objects. create() makes the factory from a provider, and
 * newGetActivitiesByIdUseCase uses an existing repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetActivitiesByIdUseCase_Factory implements Factory<GetActivitiesByIdUseCase> {
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public GetActivitiesByIdUseCase_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public GetActivitiesByIdUseCase get() {
    return provideInstance(activitiesRepoProvider);
  }

  public static GetActivitiesByIdUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new GetActivitiesByIdUseCase(activitiesRepoProvider.get());
  }

  public static GetActivitiesByIdUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new GetActivitiesByIdUseCase_Factory(activitiesRepoProvider);
  }

  // No provider is involved on this path.
  public static GetActivitiesByIdUseCase newGetActivitiesByIdUseCase(ActivitiesRepo activitiesRepo) {
    return new GetActivitiesByIdUseCase(activitiesRepo);
  }
}
