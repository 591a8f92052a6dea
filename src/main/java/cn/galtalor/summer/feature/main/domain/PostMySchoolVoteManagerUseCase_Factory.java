/*
 * Supplies PostMySchoolVoteManagerUseCase instances via the Dagger Factory contract, constructing
 * a new one from a freshly resolved QuestionsRepo on each get().
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostMySchoolVoteManagerUseCase_Factory implements Factory<PostMySchoolVoteManagerUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostMySchoolVoteManagerUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  /**
   * Delegates to the static builder so both paths construct the use case identically.
   */
  @Override
  public PostMySchoolVoteManagerUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostMySchoolVoteManagerUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolVoteManagerUseCase(questionsRepoProvider.get());
  }

  /**
   * Static creator that stores the provider without calling it.
   */
  public static PostMySchoolVoteManagerUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostMySchoolVoteManagerUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Builds directly from a repository the caller already holds.
   */
  public static PostMySchoolVoteManagerUseCase newPostMySchoolVoteManagerUseCase(
      QuestionsRepo questionsRepo) {
    return new PostMySchoolVoteManagerUseCase(questionsRepo);
  }
}
