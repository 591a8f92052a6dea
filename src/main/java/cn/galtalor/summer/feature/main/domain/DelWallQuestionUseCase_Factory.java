/*
 * Supplies DelWallQuestionUseCase objects to Dagger by resolving a QuestionsRepo from the stored
 * provider on each get() and constructing a new use case with it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelWallQuestionUseCase_Factory implements Factory<DelWallQuestionUseCase> {
  private final Provider<QuestionsRepo> repoProvider;

  public DelWallQuestionUseCase_Factory(Provider<QuestionsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelWallQuestionUseCase get() {
    // Delegates to the static provideInstance so that both entry points build the object the same
    // way.
    return provideInstance(repoProvider);
  }

  public static DelWallQuestionUseCase provideInstance(Provider<QuestionsRepo> repoProvider) {
    return new DelWallQuestionUseCase(repoProvider.get());
  }

  public static DelWallQuestionUseCase_Factory create(Provider<QuestionsRepo> repoProvider) {
    return new DelWallQuestionUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider and builds the use case from a QuestionsRepo the caller supplies.
   */
  public static DelWallQuestionUseCase newDelWallQuestionUseCase(QuestionsRepo repo) {
    return new DelWallQuestionUseCase(repo);
  }
}
