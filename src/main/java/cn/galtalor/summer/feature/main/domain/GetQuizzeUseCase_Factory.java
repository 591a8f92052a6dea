/*
 * Supplies GetQuizzeUseCase objects backed by a Provider of QuizzesRepo; get and provideInstance
 * resolve the repository per call, while newGetQuizzeUseCase takes one directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuizzesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuizzeUseCase_Factory implements Factory<GetQuizzeUseCase> {
  private final Provider<QuizzesRepo> quizzesRepoProvider;

  public GetQuizzeUseCase_Factory(Provider<QuizzesRepo> quizzesRepoProvider) {
    this.quizzesRepoProvider = quizzesRepoProvider;
  }

  @Override
  public GetQuizzeUseCase get() {
    return provideInstance(quizzesRepoProvider);
  }

  /**
   * The provider is read here, at build time, so create can run before any QuizzesRepo has been
   * made.
   */
  public static GetQuizzeUseCase provideInstance(Provider<QuizzesRepo> quizzesRepoProvider) {
    return new GetQuizzeUseCase(quizzesRepoProvider.get());
  }

  public static GetQuizzeUseCase_Factory create(Provider<QuizzesRepo> quizzesRepoProvider) {
    return new GetQuizzeUseCase_Factory(quizzesRepoProvider);
  }

  public static GetQuizzeUseCase newGetQuizzeUseCase(QuizzesRepo quizzesRepo) {
    return new GetQuizzeUseCase(quizzesRepo);
  }
}
