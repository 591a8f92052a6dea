/*
 * Produces GetFollowSchoolsUseCase objects for Dagger. get() calls provideInstance, which pulls a
 * FollowSchoolsRepo from the held provider at call time and constructs a new use case with it.
 * create builds a factory around a provider, and newGetFollowSchoolsUseCase constructs the use
 * case straight from a given repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFollowSchoolsUseCase_Factory implements Factory<GetFollowSchoolsUseCase> {
  /**
   * This field is read on every get(), so the factory itself caches no repository.
   */
  private final Provider<FollowSchoolsRepo> repoProvider;

  public GetFollowSchoolsUseCase_Factory(Provider<FollowSchoolsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFollowSchoolsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetFollowSchoolsUseCase provideInstance(Provider<FollowSchoolsRepo> repoProvider) {
    return new GetFollowSchoolsUseCase(repoProvider.get());
  }

  public static GetFollowSchoolsUseCase_Factory create(Provider<FollowSchoolsRepo> repoProvider) {
    return new GetFollowSchoolsUseCase_Factory(repoProvider);
  }

  /**
   * This path never touches a provider, which suits callers that already own the repository.
   */
  public static GetFollowSchoolsUseCase newGetFollowSchoolsUseCase(FollowSchoolsRepo repo) {
    return new GetFollowSchoolsUseCase(repo);
  }
}
