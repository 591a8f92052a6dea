/*
 * Dagger factory for GetMySchoolShareInfoUseCase, backed by a QuestionsRepo provider. Each get()
 * call goes through provideInstance, which resolves the provider and then constructs a fresh use
 * case. create builds the factory itself, and newGetMySchoolShareInfoUseCase uses no provider,
 * taking a repo the caller already holds.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMySchoolShareInfoUseCase_Factory implements Factory<GetMySchoolShareInfoUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetMySchoolShareInfoUseCase_Factory(
      Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetMySchoolShareInfoUseCase get() {
    // Delegates so that instance calls and static callers of provideInstance share one
    // construction path.
    return provideInstance(questionsRepoProvider);
  }

  public static GetMySchoolShareInfoUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolShareInfoUseCase(questionsRepoProvider.get());
  }

  public static GetMySchoolShareInfoUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolShareInfoUseCase_Factory(questionsRepoProvider);
  }

  public static GetMySchoolShareInfoUseCase newGetMySchoolShareInfoUseCase(
      QuestionsRepo questionsRepo) {
    return new GetMySchoolShareInfoUseCase(questionsRepo);
  }
}
