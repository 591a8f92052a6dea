/*
 * Dagger Factory that turns a StudyHallRepo Provider into GetSelfStudyUseCase objects. Both get
 * and provideInstance build a new object each time.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelfStudyUseCase_Factory implements Factory<GetSelfStudyUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public GetSelfStudyUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSelfStudyUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Asks repoProvider for a repo on every invocation, so the use case never reuses a repo the
   * factory cached, because the factory caches none.
   */
  public static GetSelfStudyUseCase provideInstance(Provider<StudyHallRepo> repoProvider) {
    return new GetSelfStudyUseCase(repoProvider.get());
  }

  public static GetSelfStudyUseCase_Factory create(Provider<StudyHallRepo> repoProvider) {
    return new GetSelfStudyUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case directly from a given repo, without any provider.
   */
  public static GetSelfStudyUseCase newGetSelfStudyUseCase(StudyHallRepo repo) {
    return new GetSelfStudyUseCase(repo);
  }
}
