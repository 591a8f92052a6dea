/*
 * Factory for PostQuestionReportsUseCase. It holds a Provider of QuestionsRepo, and get() builds a
 * new use case on every call with a repository taken from that provider.
 * newPostQuestionReportsUseCase creates one from a repository the caller has already resolved.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostQuestionReportsUseCase_Factory implements Factory<PostQuestionReportsUseCase> {
  /**
   * Kept as a Provider so the repository is resolved when a use case is built, not when the
   * factory is created.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostQuestionReportsUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostQuestionReportsUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostQuestionReportsUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    // Calls provider.get() once per use case created; whether that returns a shared repository
    // depends on the repository's own binding.
    return new PostQuestionReportsUseCase(questionsRepoProvider.get());
  }

  public static PostQuestionReportsUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    // Unlike the view factories, this one has a dependency, so create() allocates a new factory
    // for each provider passed in.
    return new PostQuestionReportsUseCase_Factory(questionsRepoProvider);
  }

  public static PostQuestionReportsUseCase newPostQuestionReportsUseCase(
      QuestionsRepo questionsRepo) {
    return new PostQuestionReportsUseCase(questionsRepo);
  }
}
