/*
 * Dagger factory for PostQuizzeReadReplyUseCase that keeps a QuizzesRepo provider and resolves it
 * inside provideInstance whenever get() runs, so each call yields a new use case.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuizzesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostQuizzeReadReplyUseCase_Factory implements Factory<PostQuizzeReadReplyUseCase> {
  private final Provider<QuizzesRepo> quizzesRepoProvider;

  public PostQuizzeReadReplyUseCase_Factory(Provider<QuizzesRepo> quizzesRepoProvider) {
    this.quizzesRepoProvider = quizzesRepoProvider;
  }

  @Override
  public PostQuizzeReadReplyUseCase get() {
    return provideInstance(quizzesRepoProvider);
  }

  /**
   * Static so it can build an instance from any QuizzesRepo provider without a factory object.
   */
  public static PostQuizzeReadReplyUseCase provideInstance(Provider<QuizzesRepo> quizzesRepoProvider) {
    return new PostQuizzeReadReplyUseCase(quizzesRepoProvider.get());
  }

  /**
   * Stores the provider only; nothing is resolved yet.
   */
  public static PostQuizzeReadReplyUseCase_Factory create(Provider<QuizzesRepo> quizzesRepoProvider) {
    return new PostQuizzeReadReplyUseCase_Factory(quizzesRepoProvider);
  }

  public static PostQuizzeReadReplyUseCase newPostQuizzeReadReplyUseCase(QuizzesRepo quizzesRepo) {
    return new PostQuizzeReadReplyUseCase(quizzesRepo);
  }
}
