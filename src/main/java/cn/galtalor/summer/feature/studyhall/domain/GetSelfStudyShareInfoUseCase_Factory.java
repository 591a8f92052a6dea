/*
 * Produces GetSelfStudyShareInfoUseCase for Dagger from a StudyHallRepo Provider. Instances come
 * from get or from the static provideInstance, and newGetSelfStudyShareInfoUseCase accepts a ready
 * repo instead.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelfStudyShareInfoUseCase_Factory implements Factory<GetSelfStudyShareInfoUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public GetSelfStudyShareInfoUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSelfStudyShareInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * The repo is pulled from the provider at this point, once for each use case built, not once per
   * factory.
   */
  public static GetSelfStudyShareInfoUseCase provideInstance(
      Provider<StudyHallRepo> repoProvider) {
    return new GetSelfStudyShareInfoUseCase(repoProvider.get());
  }

  public static GetSelfStudyShareInfoUseCase_Factory create(
      Provider<StudyHallRepo> repoProvider) {
    // Wraps the provider without calling it, so creating the factory has no side effects on the
    // repo.
    return new GetSelfStudyShareInfoUseCase_Factory(repoProvider);
  }

  public static GetSelfStudyShareInfoUseCase newGetSelfStudyShareInfoUseCase(StudyHallRepo repo) {
    return new GetSelfStudyShareInfoUseCase(repo);
  }
}
