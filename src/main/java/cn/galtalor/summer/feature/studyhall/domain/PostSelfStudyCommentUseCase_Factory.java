/*
 * Creates PostSelfStudyCommentUseCase for Dagger. The factory's only state is the StudyHallRepo
 * Provider, read on each get through provideInstance, while newPostSelfStudyCommentUseCase takes a
 * repo directly.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSelfStudyCommentUseCase_Factory implements Factory<PostSelfStudyCommentUseCase> {
  private final Provider<StudyHallRepo> repoProvider;

  public PostSelfStudyCommentUseCase_Factory(Provider<StudyHallRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostSelfStudyCommentUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Each call yields a new use case, since nothing is memoized here. Whether the repo is shared
   * across calls depends on the provider.
   */
  public static PostSelfStudyCommentUseCase provideInstance(
      Provider<StudyHallRepo> repoProvider) {
    return new PostSelfStudyCommentUseCase(repoProvider.get());
  }

  /**
   * Stores the provider without resolving it, so creating the factory does not build a repo.
   */
  public static PostSelfStudyCommentUseCase_Factory create(
      Provider<StudyHallRepo> repoProvider) {
    return new PostSelfStudyCommentUseCase_Factory(repoProvider);
  }

  public static PostSelfStudyCommentUseCase newPostSelfStudyCommentUseCase(StudyHallRepo repo) {
    return new PostSelfStudyCommentUseCase(repo);
  }
}
