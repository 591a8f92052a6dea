/*
 * Dagger factory for GetQuestionByIdUseCase, fed by a QuestionsRepo provider. Each get() call goes
 * through provideInstance, which resolves the provider and builds a new use case, so this class
 * never reuses a result. create constructs the factory, and newGetQuestionByIdUseCase builds from
 * an existing repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuestionByIdUseCase_Factory implements Factory<GetQuestionByIdUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetQuestionByIdUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetQuestionByIdUseCase get() {
    // Shares its construction path with the static provideInstance.
    return provideInstance(questionsRepoProvider);
  }

  public static GetQuestionByIdUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetQuestionByIdUseCase(questionsRepoProvider.get());
  }

  public static GetQuestionByIdUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetQuestionByIdUseCase_Factory(questionsRepoProvider);
  }

  public static GetQuestionByIdUseCase newGetQuestionByIdUseCase(QuestionsRepo questionsRepo) {
    return new GetQuestionByIdUseCase(questionsRepo);
  }
}
