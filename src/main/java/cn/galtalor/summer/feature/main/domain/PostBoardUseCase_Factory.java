/*
 * Provides PostBoardUseCase instances to Dagger; get() delegates to provideInstance, which obtains
 * a QuestionsRepo from the held provider and constructs a new use case, so two get() calls return
 * two distinct objects.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBoardUseCase_Factory implements Factory<PostBoardUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostBoardUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostBoardUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostBoardUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostBoardUseCase(questionsRepoProvider.get());
  }

  public static PostBoardUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostBoardUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Direct constructor path for when a QuestionsRepo is already available, with no provider
   * involved.
   */
  public static PostBoardUseCase newPostBoardUseCase(QuestionsRepo questionsRepo) {
    return new PostBoardUseCase(questionsRepo);
  }
}
