/*
 * Creates PutQuizzeImageReadStateUseCase objects for injection from a QuizzesRepo provider.
 * create() wraps a provider in this factory; get() forwards to provideInstance(), which asks the
 * provider for a repository and builds a fresh use case with it;
 * newPutQuizzeImageReadStateUseCase() takes a repository directly.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuizzesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutQuizzeImageReadStateUseCase_Factory implements Factory<PutQuizzeImageReadStateUseCase> {
  /**
   * Held so that the repository is resolved only when an instance is needed.
   */
  private final Provider<QuizzesRepo> quizzesRepoProvider;

  public PutQuizzeImageReadStateUseCase_Factory(Provider<QuizzesRepo> quizzesRepoProvider) {
    this.quizzesRepoProvider = quizzesRepoProvider;
  }

  @Override
  public PutQuizzeImageReadStateUseCase get() {
    // A separate instance per call; nothing is reused.
    return provideInstance(quizzesRepoProvider);
  }

  public static PutQuizzeImageReadStateUseCase provideInstance(
      Provider<QuizzesRepo> quizzesRepoProvider) {
    return new PutQuizzeImageReadStateUseCase(quizzesRepoProvider.get());
  }

  public static PutQuizzeImageReadStateUseCase_Factory create(
      Provider<QuizzesRepo> quizzesRepoProvider) {
    return new PutQuizzeImageReadStateUseCase_Factory(quizzesRepoProvider);
  }

  public static PutQuizzeImageReadStateUseCase newPutQuizzeImageReadStateUseCase(
      QuizzesRepo quizzesRepo) {
    return new PutQuizzeImageReadStateUseCase(quizzesRepo);
  }
}
