/*
 * Dagger Factory for PostSelfStudyUseCase, built around one StudyHallRepo Provider. Both get and
 * provideInstance call the constructor anew each time.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSelfStudyUseCase_Factory implements Factory<PostSelfStudyUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public PostSelfStudyUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostSelfStudyUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Reads the provider here, once for each use case, so a provider that returns a new repo per
   * call gives each use case its own repo.
   */
  public static PostSelfStudyUseCase provideInstance(Provider<StudyHallRepo> repoProvider) {
    return new PostSelfStudyUseCase(repoProvider.get());
  }

  public static PostSelfStudyUseCase_Factory create(Provider<StudyHallRepo> repoProvider) {
    return new PostSelfStudyUseCase_Factory(repoProvider);
  }

  /**
   * Takes the repo as an argument, for callers without a Provider.
   */
  public static PostSelfStudyUseCase newPostSelfStudyUseCase(StudyHallRepo repo) {
    return new PostSelfStudyUseCase(repo);
  }
}
