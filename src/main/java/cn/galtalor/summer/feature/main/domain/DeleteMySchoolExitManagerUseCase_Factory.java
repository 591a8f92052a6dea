/*
 * Builds DeleteMySchoolExitManagerUseCase objects for Dagger from a Provider of QuestionsRepo.
 * get() and the static provideInstance share one path that resolves the provider and calls the use
 * case constructor, while create stores a provider for later. newDeleteMySchoolExitManagerUseCase
 * skips the provider and takes a resolved repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMySchoolExitManagerUseCase_Factory implements Factory<DeleteMySchoolExitManagerUseCase> {
  /**
   * Set once and consulted again each time an instance is built.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public DeleteMySchoolExitManagerUseCase_Factory(
      Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public DeleteMySchoolExitManagerUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static DeleteMySchoolExitManagerUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    // Every call produces a new use case holding the repo the provider returns at that moment.
    return new DeleteMySchoolExitManagerUseCase(questionsRepoProvider.get());
  }

  public static DeleteMySchoolExitManagerUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new DeleteMySchoolExitManagerUseCase_Factory(questionsRepoProvider);
  }

  public static DeleteMySchoolExitManagerUseCase newDeleteMySchoolExitManagerUseCase(
      QuestionsRepo questionsRepo) {
    return new DeleteMySchoolExitManagerUseCase(questionsRepo);
  }
}
