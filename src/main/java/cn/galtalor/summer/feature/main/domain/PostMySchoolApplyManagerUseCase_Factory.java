/*
 * Produces PostMySchoolApplyManagerUseCase instances for Dagger, keeping one QuestionsRepo
 * provider and resolving it each time get() runs, so repeated calls yield separate use case
 * objects.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMySchoolApplyManagerUseCase_Factory implements Factory<PostMySchoolApplyManagerUseCase> {
  /**
   * Passed to provideInstance each time get() runs.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostMySchoolApplyManagerUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostMySchoolApplyManagerUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostMySchoolApplyManagerUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolApplyManagerUseCase(questionsRepoProvider.get());
  }

  /**
   * Static entry point that wraps a provider in a new factory without resolving it.
   */
  public static PostMySchoolApplyManagerUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolApplyManagerUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Alternative that skips providers and takes an already built repository.
   */
  public static PostMySchoolApplyManagerUseCase newPostMySchoolApplyManagerUseCase(
      QuestionsRepo questionsRepo) {
    return new PostMySchoolApplyManagerUseCase(questionsRepo);
  }
}
