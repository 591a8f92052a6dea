/*
 * Builds GetActivityShareUseCase objects for Dagger: get() calls provideInstance, which pulls an
 * ActivitiesRepo from repoProvider and constructs a new use case each time. create() wraps a
 * provider in a factory, and newGetActivityShareUseCase constructs straight from a repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetActivityShareUseCase_Factory implements Factory<GetActivityShareUseCase> {
  private final Provider<ActivitiesRepo> repoProvider;

  public GetActivityShareUseCase_Factory(Provider<ActivitiesRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetActivityShareUseCase get() {
    return provideInstance(repoProvider);
  }

  // Whether use cases share one repo depends only on how the provider behaves.
  public static GetActivityShareUseCase provideInstance(Provider<ActivitiesRepo> repoProvider) {
    return new GetActivityShareUseCase(repoProvider.get());
  }

  public static GetActivityShareUseCase_Factory create(Provider<ActivitiesRepo> repoProvider) {
    return new GetActivityShareUseCase_Factory(repoProvider);
  }

  public static GetActivityShareUseCase newGetActivityShareUseCase(ActivitiesRepo repo) {
    return new GetActivityShareUseCase(repo);
  }
}
