/*
 * Creates GetMySelfStudyUseCase objects for Dagger. get, provideInstance and
 * newGetMySelfStudyUseCase all end in the same constructor and differ only in where the repo comes
 * from.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMySelfStudyUseCase_Factory implements Factory<GetMySelfStudyUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public GetMySelfStudyUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMySelfStudyUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Calls the provider here rather than in the constructor, so no repo is requested until a use
   * case is actually needed.
   */
  public static GetMySelfStudyUseCase provideInstance(Provider<StudyHallRepo> repoProvider) {
    return new GetMySelfStudyUseCase(repoProvider.get());
  }

  public static GetMySelfStudyUseCase_Factory create(Provider<StudyHallRepo> repoProvider) {
    return new GetMySelfStudyUseCase_Factory(repoProvider);
  }

  public static GetMySelfStudyUseCase newGetMySelfStudyUseCase(StudyHallRepo repo) {
    return new GetMySelfStudyUseCase(repo);
  }
}
