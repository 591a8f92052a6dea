/*
 * Dagger Factory for GetSelfStudyCommentsUseCase, holding the StudyHallRepo Provider given at
 * construction. The create method only wraps that provider, and no repo is fetched until get or
 * provideInstance runs.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelfStudyCommentsUseCase_Factory implements Factory<GetSelfStudyCommentsUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public GetSelfStudyCommentsUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSelfStudyCommentsUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Builds a fresh use case on every call. Repeated get calls never return the same instance,
   * although they may still share a repo if the provider caches one.
   */
  public static GetSelfStudyCommentsUseCase provideInstance(
      Provider<StudyHallRepo> repoProvider) {
    return new GetSelfStudyCommentsUseCase(repoProvider.get());
  }

  public static GetSelfStudyCommentsUseCase_Factory create(
      Provider<StudyHallRepo> repoProvider) {
    return new GetSelfStudyCommentsUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider, so the caller is responsible for supplying a usable repo.
   */
  public static GetSelfStudyCommentsUseCase newGetSelfStudyCommentsUseCase(StudyHallRepo repo) {
    return new GetSelfStudyCommentsUseCase(repo);
  }
}
