/*
 * Factory for PostQuestionVotesUseCase. get() reads the QuestionsRepo provider and builds a new
 * use case on every call. create() wraps a given provider in a new factory, and
 * newPostQuestionVotesUseCase builds a use case directly from a resolved repository.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostQuestionVotesUseCase_Factory implements Factory<PostQuestionVotesUseCase> {
  /**
   * The Provider defers getting the repository until each use case is constructed.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostQuestionVotesUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostQuestionVotesUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostQuestionVotesUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    // Each call gets a repository from the provider and builds a separate use case, so no use case
    // instance is reused across requests.
    return new PostQuestionVotesUseCase(questionsRepoProvider.get());
  }

  public static PostQuestionVotesUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostQuestionVotesUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Skips the provider and is used when the caller already holds the repository.
   */
  public static PostQuestionVotesUseCase newPostQuestionVotesUseCase(QuestionsRepo questionsRepo) {
    return new PostQuestionVotesUseCase(questionsRepo);
  }
}
