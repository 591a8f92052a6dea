/*
 * Builds GetDirectMessageUseCase objects for Dagger from a QuestionsRepo provider. get() hands off
 * to provideInstance, which asks the provider for a repository at that moment and passes it into a
 * new use case. create wraps a provider in a factory, and newGetDirectMessageUseCase builds one
 * from a repository the caller already holds.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDirectMessageUseCase_Factory implements Factory<GetDirectMessageUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetDirectMessageUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  /**
   * Every call returns a separate use case, because this factory keeps no instance of its own.
   */
  @Override
  public GetDirectMessageUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static GetDirectMessageUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetDirectMessageUseCase(questionsRepoProvider.get());
  }

  public static GetDirectMessageUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetDirectMessageUseCase_Factory(questionsRepoProvider);
  }

  /**
   * This path skips the provider, so the caller decides which repository instance the use case
   * gets.
   */
  public static GetDirectMessageUseCase newGetDirectMessageUseCase(QuestionsRepo questionsRepo) {
    return new GetDirectMessageUseCase(questionsRepo);
  }
}
