/*
 * Supplies DelQuestionFavUseCase objects to Dagger. get() delegates to provideInstance, which
 * resolves a QuestionsRepo from the stored provider and constructs a fresh use case around it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelQuestionFavUseCase_Factory implements Factory<DelQuestionFavUseCase> {
  private final Provider<QuestionsRepo> repoProvider;

  public DelQuestionFavUseCase_Factory(Provider<QuestionsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DelQuestionFavUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DelQuestionFavUseCase provideInstance(Provider<QuestionsRepo> repoProvider) {
    return new DelQuestionFavUseCase(repoProvider.get());
  }

  /**
   * Stores the provider without calling it, so no repo is resolved until get() runs.
   */
  public static DelQuestionFavUseCase_Factory create(Provider<QuestionsRepo> repoProvider) {
    return new DelQuestionFavUseCase_Factory(repoProvider);
  }

  /**
   * Skips the provider entirely and builds the use case from a repo the caller already has.
   */
  public static DelQuestionFavUseCase newDelQuestionFavUseCase(QuestionsRepo repo) {
    return new DelQuestionFavUseCase(repo);
  }
}
