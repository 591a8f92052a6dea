/*
 * Supplies GetQuestionVotersUseCase objects from a Provider of QuestionsRepo: create wraps the
 * provider, get routes through the static provideInstance, and newGetQuestionVotersUseCase builds
 * one from a repository already in hand.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuestionVotersUseCase_Factory implements Factory<GetQuestionVotersUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetQuestionVotersUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  /**
   * Nothing is cached: every call builds a new use case and asks the provider for the repository
   * again.
   */
  @Override
  public GetQuestionVotersUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetQuestionVotersUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetQuestionVotersUseCase(questionsRepoProvider.get());
  }

  public static GetQuestionVotersUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetQuestionVotersUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Bypasses the provider entirely, so the caller decides which QuestionsRepo instance is used.
   */
  public static GetQuestionVotersUseCase newGetQuestionVotersUseCase(QuestionsRepo questionsRepo) {
    return new GetQuestionVotersUseCase(questionsRepo);
  }
}
