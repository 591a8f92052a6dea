/*
 * Dagger factory that builds GetQuestionShareUseCase from a QuestionsRepo provider. Through get()
 * and provideInstance, the provider is called and a new use case is constructed on each request,
 * with no caching in this class. create makes the factory, and newGetQuestionShareUseCase
 * constructs from a repo already in hand.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuestionShareUseCase_Factory implements Factory<GetQuestionShareUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetQuestionShareUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetQuestionShareUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetQuestionShareUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetQuestionShareUseCase(questionsRepoProvider.get());
  }

  public static GetQuestionShareUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetQuestionShareUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Takes the repo directly, so no provider lookup happens.
   */
  public static GetQuestionShareUseCase newGetQuestionShareUseCase(QuestionsRepo questionsRepo) {
    return new GetQuestionShareUseCase(questionsRepo);
  }
}
