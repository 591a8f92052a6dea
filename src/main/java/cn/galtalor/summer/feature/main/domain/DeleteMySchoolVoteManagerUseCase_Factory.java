/*
 * Creates DeleteMySchoolVoteManagerUseCase objects for Dagger. It holds a Provider of
 * QuestionsRepo and resolves it on each get() or provideInstance call to build a fresh use case.
 * create wraps a provider, and newDeleteMySchoolVoteManagerUseCase builds from a repo the caller
 * already has.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMySchoolVoteManagerUseCase_Factory implements Factory<DeleteMySchoolVoteManagerUseCase> {
  /**
   * Final and shared by every get() call on this factory.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public DeleteMySchoolVoteManagerUseCase_Factory(
      Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public DeleteMySchoolVoteManagerUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static DeleteMySchoolVoteManagerUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    // Resolves the provider anew on each call; this class caches no use case.
    return new DeleteMySchoolVoteManagerUseCase(questionsRepoProvider.get());
  }

  public static DeleteMySchoolVoteManagerUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new DeleteMySchoolVoteManagerUseCase_Factory(questionsRepoProvider);
  }

  public static DeleteMySchoolVoteManagerUseCase newDeleteMySchoolVoteManagerUseCase(
      QuestionsRepo questionsRepo) {
    return new DeleteMySchoolVoteManagerUseCase(questionsRepo);
  }
}
