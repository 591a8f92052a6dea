/*
 * Supplies GetRandomQuestionUseCase objects from a Provider of QuestionsRepo; create and the
 * constructor only store the provider, and the repository is fetched when get or provideInstance
 * runs.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRandomQuestionUseCase_Factory implements Factory<GetRandomQuestionUseCase> {
  private final Provider<QuestionsRepo> repoProvider;

  public GetRandomQuestionUseCase_Factory(Provider<QuestionsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Returns a fresh use case each time rather than a cached one.
   */
  @Override
  public GetRandomQuestionUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRandomQuestionUseCase provideInstance(Provider<QuestionsRepo> repoProvider) {
    return new GetRandomQuestionUseCase(repoProvider.get());
  }

  public static GetRandomQuestionUseCase_Factory create(Provider<QuestionsRepo> repoProvider) {
    return new GetRandomQuestionUseCase_Factory(repoProvider);
  }

  /**
   * Takes the repository directly, building a use case without any Provider.
   */
  public static GetRandomQuestionUseCase newGetRandomQuestionUseCase(QuestionsRepo repo) {
    return new GetRandomQuestionUseCase(repo);
  }
}
