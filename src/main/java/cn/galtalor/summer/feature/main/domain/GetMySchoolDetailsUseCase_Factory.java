/*
 * Dagger factory for GetMySchoolDetailsUseCase holding a Provider of QuestionsRepo. get()
 * delegates to provideInstance, which obtains a repository from the provider on each call and
 * wraps it in a new use case, so every get() yields a distinct object and nothing is stored
 * besides the provider.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMySchoolDetailsUseCase_Factory implements Factory<GetMySchoolDetailsUseCase> {
  /**
   * Kept for the factory's lifetime and read again on every get().
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetMySchoolDetailsUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetMySchoolDetailsUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetMySchoolDetailsUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolDetailsUseCase(questionsRepoProvider.get());
  }

  public static GetMySchoolDetailsUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolDetailsUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Builds the use case from an already held QuestionsRepo, skipping the provider.
   */
  public static GetMySchoolDetailsUseCase newGetMySchoolDetailsUseCase(QuestionsRepo repo) {
    return new GetMySchoolDetailsUseCase(repo);
  }
}
