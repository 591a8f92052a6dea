/*
 * Supplies GetAllSelfStudyUseCase through Dagger's Factory interface. The only state it holds is
 * the repo Provider passed to create or to the constructor.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllSelfStudyUseCase_Factory implements Factory<GetAllSelfStudyUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public GetAllSelfStudyUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllSelfStudyUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Resolves repoProvider on every call, so two calls may share one repo or get two repos,
   * depending on the provider.
   */
  public static GetAllSelfStudyUseCase provideInstance(Provider<StudyHallRepo> repoProvider) {
    return new GetAllSelfStudyUseCase(repoProvider.get());
  }

  public static GetAllSelfStudyUseCase_Factory create(Provider<StudyHallRepo> repoProvider) {
    return new GetAllSelfStudyUseCase_Factory(repoProvider);
  }

  /**
   * Lets a caller that already holds a StudyHallRepo build the use case without a provider.
   */
  public static GetAllSelfStudyUseCase newGetAllSelfStudyUseCase(StudyHallRepo repo) {
    return new GetAllSelfStudyUseCase(repo);
  }
}
