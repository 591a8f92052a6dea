/*
 * Builds PutSelfStudySignOffUseCase for Dagger from a StudyHallRepo Provider. There are three
 * routes, get, provideInstance and newPutSelfStudySignOffUseCase, and all of them reach the same
 * single-argument constructor.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutSelfStudySignOffUseCase_Factory implements Factory<PutSelfStudySignOffUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public PutSelfStudySignOffUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PutSelfStudySignOffUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Returns a new use case on every call and resolves the repo fresh each time, so no instance is
   * kept between calls.
   */
  public static PutSelfStudySignOffUseCase provideInstance(Provider<StudyHallRepo> repoProvider) {
    return new PutSelfStudySignOffUseCase(repoProvider.get());
  }

  /**
   * Keeps the provider unresolved until get is first called.
   */
  public static PutSelfStudySignOffUseCase_Factory create(Provider<StudyHallRepo> repoProvider) {
    return new PutSelfStudySignOffUseCase_Factory(repoProvider);
  }

  public static PutSelfStudySignOffUseCase newPutSelfStudySignOffUseCase(StudyHallRepo repo) {
    return new PutSelfStudySignOffUseCase(repo);
  }
}
