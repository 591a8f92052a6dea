/*
 * Dagger Factory producing PutSelfStudySignInUseCase from a StudyHallRepo Provider. Only the
 * provider is stored, and each get builds a separate use case.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutSelfStudySignInUseCase_Factory implements Factory<PutSelfStudySignInUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public PutSelfStudySignInUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PutSelfStudySignInUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * The provider is queried per call, so each new use case gets whatever repo the provider hands
   * out at that moment.
   */
  public static PutSelfStudySignInUseCase provideInstance(Provider<StudyHallRepo> repoProvider) {
    return new PutSelfStudySignInUseCase(repoProvider.get());
  }

  public static PutSelfStudySignInUseCase_Factory create(Provider<StudyHallRepo> repoProvider) {
    return new PutSelfStudySignInUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case from a given repo, with no provider lookup.
   */
  public static PutSelfStudySignInUseCase newPutSelfStudySignInUseCase(StudyHallRepo repo) {
    return new PutSelfStudySignInUseCase(repo);
  }
}
