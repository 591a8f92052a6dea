/*
 * Provides GetAddedFollowSchoolsUseCase for Dagger from a FollowSchoolsRepo provider. get() defers
 * to the static provideInstance, which asks the provider for a repo at call time and returns a new
 * use case around it. create() builds the factory, and newGetAddedFollowSchoolsUseCase constructs
 * from a repo already in hand.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAddedFollowSchoolsUseCase_Factory implements Factory<GetAddedFollowSchoolsUseCase> {
  private final Provider<FollowSchoolsRepo> repoProvider;

  public GetAddedFollowSchoolsUseCase_Factory(Provider<FollowSchoolsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAddedFollowSchoolsUseCase get() {
    // Each call yields a separate use case object.
    return provideInstance(repoProvider);
  }

  public static GetAddedFollowSchoolsUseCase provideInstance(
      Provider<FollowSchoolsRepo> repoProvider) {
    return new GetAddedFollowSchoolsUseCase(repoProvider.get());
  }

  public static GetAddedFollowSchoolsUseCase_Factory create(
      Provider<FollowSchoolsRepo> repoProvider) {
    return new GetAddedFollowSchoolsUseCase_Factory(repoProvider);
  }

  public static GetAddedFollowSchoolsUseCase newGetAddedFollowSchoolsUseCase(
      FollowSchoolsRepo repo) {
    return new GetAddedFollowSchoolsUseCase(repo);
  }
}
