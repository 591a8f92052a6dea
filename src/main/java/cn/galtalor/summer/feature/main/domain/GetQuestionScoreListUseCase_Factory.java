/*
 * Creates GetQuestionScoreListUseCase for Dagger from a QuestionsRepo provider. get() forwards to
 * provideInstance, which calls the provider and constructs a new use case every time, so separate
 * calls return separate objects. create wraps a provider, and newGetQuestionScoreListUseCase
 * constructs from a repo the caller has already resolved.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuestionScoreListUseCase_Factory implements Factory<GetQuestionScoreListUseCase> {
  /**
   * Stored at construction and resolved only when get() runs.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetQuestionScoreListUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetQuestionScoreListUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetQuestionScoreListUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetQuestionScoreListUseCase(questionsRepoProvider.get());
  }

  public static GetQuestionScoreListUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetQuestionScoreListUseCase_Factory(questionsRepoProvider);
  }

  public static GetQuestionScoreListUseCase newGetQuestionScoreListUseCase(
      QuestionsRepo questionsRepo) {
    return new GetQuestionScoreListUseCase(questionsRepo);
  }
}
