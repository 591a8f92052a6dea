/*
 * Creates GetBoardUseCase objects through Dagger's Factory by having get() call provideInstance,
 * which pulls a QuestionsRepo from the stored Provider and builds the use case around it. create
 * and newGetBoardUseCase cover the provider-based and direct paths.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoardUseCase_Factory implements Factory<GetBoardUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetBoardUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetBoardUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetBoardUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    // Each call constructs a new use case around whatever repository the provider returns.
    return new GetBoardUseCase(questionsRepoProvider.get());
  }

  public static GetBoardUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetBoardUseCase_Factory(questionsRepoProvider);
  }

  public static GetBoardUseCase newGetBoardUseCase(QuestionsRepo questionsRepo) {
    return new GetBoardUseCase(questionsRepo);
  }
}
