/*
 * Produces GetBoardAnswersUseCase instances for Dagger through its Factory interface. The held
 * Provider of QuestionsRepo is queried in provideInstance, which get() calls, so each use case
 * receives whatever repository the provider hands out. The static newGetBoardAnswersUseCase builds
 * from a repository directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoardAnswersUseCase_Factory
    implements Factory<GetBoardAnswersUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetBoardAnswersUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetBoardAnswersUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetBoardAnswersUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    // A fresh use case results from each call, and the provider is asked for a repository every
    // time.
    return new GetBoardAnswersUseCase(questionsRepoProvider.get());
  }

  public static GetBoardAnswersUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetBoardAnswersUseCase_Factory(questionsRepoProvider);
  }

  public static GetBoardAnswersUseCase newGetBoardAnswersUseCase(QuestionsRepo questionsRepo) {
    return new GetBoardAnswersUseCase(questionsRepo);
  }
}
