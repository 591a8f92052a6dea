/*
 * Builds DelWallQuestionCommentUseCase objects from a Provider of QuestionsRepo. It offers the
 * Factory get() path, a static provideInstance that does the same work, a create method that wraps
 * a provider, and a direct constructor call.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelWallQuestionCommentUseCase_Factory implements Factory<DelWallQuestionCommentUseCase> {
  /**
   * Held for the life of the factory and resolved anew on each get().
   */
  private final Provider<QuestionsRepo> repoProvider;

  public DelWallQuestionCommentUseCase_Factory(Provider<QuestionsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelWallQuestionCommentUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelWallQuestionCommentUseCase provideInstance(Provider<QuestionsRepo> repoProvider) {
    // Calls repoProvider.get() each time, so repeated calls yield distinct use case objects.
    return new DelWallQuestionCommentUseCase(repoProvider.get());
  }

  public static DelWallQuestionCommentUseCase_Factory create(Provider<QuestionsRepo> repoProvider) {
    return new DelWallQuestionCommentUseCase_Factory(repoProvider);
  }

  public static DelWallQuestionCommentUseCase newDelWallQuestionCommentUseCase(QuestionsRepo repo) {
    return new DelWallQuestionCommentUseCase(repo);
  }
}
