/*
 * Builds DelSelfStudyCommentUseCase for Dagger from a Provider of StudyHallRepo. The factory keeps
 * only that provider, and get delegates to the static provideInstance, so both paths build objects
 * the same way.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelSelfStudyCommentUseCase_Factory implements Factory<DelSelfStudyCommentUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public DelSelfStudyCommentUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelSelfStudyCommentUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelSelfStudyCommentUseCase provideInstance(
      Provider<StudyHallRepo> repoProvider) {
    // Each call makes a new use case and asks the provider for a repo again, so any sharing of the
    // repo depends on how the provider is scoped.
    return new DelSelfStudyCommentUseCase(repoProvider.get());
  }

  public static DelSelfStudyCommentUseCase_Factory create(
      Provider<StudyHallRepo> repoProvider) {
    return new DelSelfStudyCommentUseCase_Factory(repoProvider);
  }

  /**
   * Takes an existing repo directly and never touches a provider.
   */
  public static DelSelfStudyCommentUseCase newDelSelfStudyCommentUseCase(StudyHallRepo repo) {
    return new DelSelfStudyCommentUseCase(repo);
  }
}
