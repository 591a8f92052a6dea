/*
 * Dagger factory for GetMySchoolNoticesUseCase backed by a Provider of QuestionsRepo. get() routes
 * through provideInstance, which fetches a repository from the provider each time and constructs a
 * new use case around it, so two get() calls return two separate objects.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMySchoolNoticesUseCase_Factory implements Factory<GetMySchoolNoticesUseCase> {
  /**
   * Held for the factory's lifetime and queried again on every get().
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetMySchoolNoticesUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetMySchoolNoticesUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetMySchoolNoticesUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolNoticesUseCase(questionsRepoProvider.get());
  }

  public static GetMySchoolNoticesUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolNoticesUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Builds the use case from a repository the caller already has, without the provider.
   */
  public static GetMySchoolNoticesUseCase newGetMySchoolNoticesUseCase(QuestionsRepo repo) {
    return new GetMySchoolNoticesUseCase(repo);
  }
}
