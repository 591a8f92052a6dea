/*
 * Dagger factory for GetMySchoolManagersUseCase. create() stores a Provider of QuestionsRepo; each
 * get() calls provideInstance, which pulls a repository from that provider at call time and
 * returns a freshly constructed use case, so this factory shares no instance across calls.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMySchoolManagersUseCase_Factory implements Factory<GetMySchoolManagersUseCase> {
  /**
   * Stored once; each get() asks it for a repository again.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetMySchoolManagersUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetMySchoolManagersUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetMySchoolManagersUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolManagersUseCase(questionsRepoProvider.get());
  }

  public static GetMySchoolManagersUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetMySchoolManagersUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Direct construction path taking a repository instead of a provider.
   */
  public static GetMySchoolManagersUseCase newGetMySchoolManagersUseCase(QuestionsRepo repo) {
    return new GetMySchoolManagersUseCase(repo);
  }
}
