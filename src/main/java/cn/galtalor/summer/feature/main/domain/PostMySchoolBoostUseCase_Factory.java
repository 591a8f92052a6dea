/*
 * Dagger Factory building PostMySchoolBoostUseCase: get() forwards to the static provideInstance,
 * which resolves a QuestionsRepo and constructs the use case, giving a fresh instance per call.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMySchoolBoostUseCase_Factory implements Factory<PostMySchoolBoostUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostMySchoolBoostUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostMySchoolBoostUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  /**
   * Static so callers that already hold a provider can build an instance without creating a
   * factory.
   */
  public static PostMySchoolBoostUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolBoostUseCase(questionsRepoProvider.get());
  }

  /**
   * Wraps the provider only; no repository is resolved until get().
   */
  public static PostMySchoolBoostUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolBoostUseCase_Factory(questionsRepoProvider);
  }

  public static PostMySchoolBoostUseCase newPostMySchoolBoostUseCase(QuestionsRepo questionsRepo) {
    return new PostMySchoolBoostUseCase(questionsRepo);
  }
}
