/*
 * Dagger factory for PostHelpMySchoolRankingUseCase that holds a QuestionsRepo provider and builds
 * a new use case from it on each get() call via provideInstance.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostHelpMySchoolRankingUseCase_Factory implements Factory<PostHelpMySchoolRankingUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostHelpMySchoolRankingUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostHelpMySchoolRankingUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  /**
   * Resolves the repository at call time, so the provider is not touched until an instance is
   * actually requested.
   */
  public static PostHelpMySchoolRankingUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostHelpMySchoolRankingUseCase(questionsRepoProvider.get());
  }

  public static PostHelpMySchoolRankingUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostHelpMySchoolRankingUseCase_Factory(questionsRepoProvider);
  }

  /**
   * Builds the use case straight from a ready repository, bypassing any provider.
   */
  public static PostHelpMySchoolRankingUseCase newPostHelpMySchoolRankingUseCase(QuestionsRepo questionsRepo) {
    return new PostHelpMySchoolRankingUseCase(questionsRepo);
  }
}
