/*
 * Dagger factory for DeleteQuestionVotesUseCase. It stores a QuestionsRepo provider, and on each
 * get it asks that provider for a repository and builds a new use case from it.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteQuestionVotesUseCase_Factory implements Factory<DeleteQuestionVotesUseCase> {
  /**
   * The provider is queried on every get, so whether the repository is shared depends on how this
   * provider is bound.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public DeleteQuestionVotesUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public DeleteQuestionVotesUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static DeleteQuestionVotesUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new DeleteQuestionVotesUseCase(questionsRepoProvider.get());
  }

  public static DeleteQuestionVotesUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new DeleteQuestionVotesUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static DeleteQuestionVotesUseCase newDeleteQuestionVotesUseCase(QuestionsRepo mRepo) {
    return new DeleteQuestionVotesUseCase(mRepo);
  }
}
