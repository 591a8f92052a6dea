/*
 * Dagger factory for PostBoardAnswersUseCase that holds a QuestionsRepo provider. Each get()
 * passes it to provideInstance, which resolves the repository and constructs a fresh use case;
 * create() wraps a provider, and newPostBoardAnswersUseCase builds directly from a resolved
 * repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBoardAnswersUseCase_Factory implements Factory<PostBoardAnswersUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostBoardAnswersUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    // The provider is stored unresolved, and no repository is fetched until get() or
    // provideInstance runs.
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostBoardAnswersUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostBoardAnswersUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostBoardAnswersUseCase(questionsRepoProvider.get());
  }

  public static PostBoardAnswersUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostBoardAnswersUseCase_Factory(questionsRepoProvider);
  }

  public static PostBoardAnswersUseCase newPostBoardAnswersUseCase(QuestionsRepo questionsRepo) {
    return new PostBoardAnswersUseCase(questionsRepo);
  }
}
