/*
 * Creates PostBoardAndAddPaperUseCase for Dagger. The factory stores a QuestionsRepo provider, and
 * get() routes through provideInstance, which calls that provider and constructs a new use case,
 * while newPostBoardAndAddPaperUseCase does the same from a repository the caller already holds.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBoardAndAddPaperUseCase_Factory implements Factory<PostBoardAndAddPaperUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostBoardAndAddPaperUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostBoardAndAddPaperUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostBoardAndAddPaperUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    // The provider is queried on every call, so its binding decides whether instances share a
    // repository.
    return new PostBoardAndAddPaperUseCase(questionsRepoProvider.get());
  }

  public static PostBoardAndAddPaperUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostBoardAndAddPaperUseCase_Factory(questionsRepoProvider);
  }

  public static PostBoardAndAddPaperUseCase newPostBoardAndAddPaperUseCase(
      QuestionsRepo questionsRepo) {
    return new PostBoardAndAddPaperUseCase(questionsRepo);
  }
}
