/*
 * Dagger factory for PostMySchoolSetManagerIdentityUseCase that keeps a QuestionsRepo provider and
 * turns each get() call into a new use case through provideInstance.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMySchoolSetManagerIdentityUseCase_Factory implements Factory<PostMySchoolSetManagerIdentityUseCase> {
  /**
   * Final and set once in the constructor, so every use case this factory makes draws on the same
   * provider.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostMySchoolSetManagerIdentityUseCase_Factory(
      Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostMySchoolSetManagerIdentityUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  /**
   * Calls questionsRepoProvider.get() at each invocation; whether the repo is shared depends on
   * that provider.
   */
  public static PostMySchoolSetManagerIdentityUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolSetManagerIdentityUseCase(questionsRepoProvider.get());
  }

  public static PostMySchoolSetManagerIdentityUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolSetManagerIdentityUseCase_Factory(questionsRepoProvider);
  }

  public static PostMySchoolSetManagerIdentityUseCase newPostMySchoolSetManagerIdentityUseCase(
      QuestionsRepo questionsRepo) {
    return new PostMySchoolSetManagerIdentityUseCase(questionsRepo);
  }
}
