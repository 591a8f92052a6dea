/*
 * Builds GetMySchoolRankingUseCase instances for Dagger from a QuestionsRepo provider. get() and
 * provideInstance construct a new use case on every call and pull the repo from the provider each
 * time. newGetMySchoolRankingUseCase takes a repo that is already resolved.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMySchoolRankingUseCase_Factory implements Factory<GetMySchoolRankingUseCase> {
  /**
   * Held for the factory's lifetime and read only inside get(), so the repo is resolved each time
   * an instance is requested rather than when the factory is built.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetMySchoolRankingUseCase_Factory(
      Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetMySchoolRankingUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetMySchoolRankingUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolRankingUseCase(questionsRepoProvider.get());
  }

  public static GetMySchoolRankingUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolRankingUseCase_Factory(questionsRepoProvider);
  }

  public static GetMySchoolRankingUseCase newGetMySchoolRankingUseCase(
      QuestionsRepo questionsRepo) {
    return new GetMySchoolRankingUseCase(questionsRepo);
  }
}
