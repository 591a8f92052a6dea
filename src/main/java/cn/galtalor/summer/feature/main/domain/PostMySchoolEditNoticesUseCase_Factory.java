/*
 * Creates PostMySchoolEditNoticesUseCase objects for Dagger from a stored QuestionsRepo provider;
 * get() and the static provideInstance share one construction path, while
 * newPostMySchoolEditNoticesUseCase offers a provider-free one.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMySchoolEditNoticesUseCase_Factory implements Factory<PostMySchoolEditNoticesUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostMySchoolEditNoticesUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  /**
   * Each call resolves the provider again and returns a new use case; nothing is cached here.
   */
  @Override
  public PostMySchoolEditNoticesUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostMySchoolEditNoticesUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolEditNoticesUseCase(questionsRepoProvider.get());
  }

  /**
   * Only stores the provider; resolution is deferred to get().
   */
  public static PostMySchoolEditNoticesUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolEditNoticesUseCase_Factory(questionsRepoProvider);
  }

  public static PostMySchoolEditNoticesUseCase newPostMySchoolEditNoticesUseCase(
      QuestionsRepo questionsRepo) {
    return new PostMySchoolEditNoticesUseCase(questionsRepo);
  }
}
