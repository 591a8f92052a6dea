/*
 * Supplies PostSelfStudyVotesUseCase to Dagger from a StudyHallRepo Provider. get routes through
 * the static provideInstance, so providers and direct static callers build instances in the same
 * way.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSelfStudyVotesUseCase_Factory implements Factory<PostSelfStudyVotesUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public PostSelfStudyVotesUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostSelfStudyVotesUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Builds a new instance and resolves the repo each time; neither the use case nor the repo is
   * cached at this level.
   */
  public static PostSelfStudyVotesUseCase provideInstance(Provider<StudyHallRepo> repoProvider) {
    return new PostSelfStudyVotesUseCase(repoProvider.get());
  }

  public static PostSelfStudyVotesUseCase_Factory create(Provider<StudyHallRepo> repoProvider) {
    return new PostSelfStudyVotesUseCase_Factory(repoProvider);
  }

  /**
   * Uses a caller-supplied repo in place of the provider.
   */
  public static PostSelfStudyVotesUseCase newPostSelfStudyVotesUseCase(StudyHallRepo repo) {
    return new PostSelfStudyVotesUseCase(repo);
  }
}
