/*
 * Provides VoteWallQuestionUseCase instances through Dagger's Factory interface. create holds a
 * QuestionsRepo provider. get asks that provider for a repository and builds a new use case with
 * it on each call. newVoteWallQuestionUseCase builds one from a given repository without any
 * provider.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoteWallQuestionUseCase_Factory implements Factory<VoteWallQuestionUseCase> {
  private final Provider<QuestionsRepo> repoProvider;

  public VoteWallQuestionUseCase_Factory(Provider<QuestionsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VoteWallQuestionUseCase get() {
    // Produces a distinct use case per call. Whether the repository is shared is decided by
    // repoProvider.
    return provideInstance(repoProvider);
  }

  public static VoteWallQuestionUseCase provideInstance(Provider<QuestionsRepo> repoProvider) {
    return new VoteWallQuestionUseCase(repoProvider.get());
  }

  public static VoteWallQuestionUseCase_Factory create(Provider<QuestionsRepo> repoProvider) {
    return new VoteWallQuestionUseCase_Factory(repoProvider);
  }

  public static VoteWallQuestionUseCase newVoteWallQuestionUseCase(QuestionsRepo repo) {
    return new VoteWallQuestionUseCase(repo);
  }
}
