/*
 * Produces PostQuestionFavUseCase instances for Dagger by resolving the held QuestionsRepo
 * provider in provideInstance each time get() is called.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostQuestionFavUseCase_Factory implements Factory<PostQuestionFavUseCase> {
  private final Provider<QuestionsRepo> repoProvider;

  public PostQuestionFavUseCase_Factory(Provider<QuestionsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostQuestionFavUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * A new repo lookup and a new use case per call; no instance is reused here.
   */
  public static PostQuestionFavUseCase provideInstance(Provider<QuestionsRepo> repoProvider) {
    return new PostQuestionFavUseCase(repoProvider.get());
  }

  public static PostQuestionFavUseCase_Factory create(Provider<QuestionsRepo> repoProvider) {
    return new PostQuestionFavUseCase_Factory(repoProvider);
  }

  /**
   * Provider-free constructor path for code that already has a repo.
   */
  public static PostQuestionFavUseCase newPostQuestionFavUseCase(QuestionsRepo repo) {
    return new PostQuestionFavUseCase(repo);
  }
}
