/*
 * Dagger factory for GetQuestionScoreRandomCommentUseCase. create wraps a CommonRepo provider, and
 * get delegates to the static provideInstance, so both paths build instances the same way.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuestionScoreRandomCommentUseCase_Factory implements Factory<GetQuestionScoreRandomCommentUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetQuestionScoreRandomCommentUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetQuestionScoreRandomCommentUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetQuestionScoreRandomCommentUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    // The provider is resolved inside this call, so any exception from the repo binding is thrown
    // here rather than in create.
    return new GetQuestionScoreRandomCommentUseCase(repoProvider.get());
  }

  public static GetQuestionScoreRandomCommentUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    return new GetQuestionScoreRandomCommentUseCase_Factory(repoProvider);
  }

  public static GetQuestionScoreRandomCommentUseCase newGetQuestionScoreRandomCommentUseCase(
      CommonRepo repo) {
    return new GetQuestionScoreRandomCommentUseCase(repo);
  }
}
