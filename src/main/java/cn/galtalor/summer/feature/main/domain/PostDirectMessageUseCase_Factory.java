/*
 * Creates PostDirectMessageUseCase for Dagger. The factory holds a QuestionsRepo provider, and
 * get() delegates to provideInstance, which resolves the repository and constructs a new use case;
 * the static newPostDirectMessageUseCase offers the same construction from a repository already in
 * hand.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDirectMessageUseCase_Factory implements Factory<PostDirectMessageUseCase> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public PostDirectMessageUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public PostDirectMessageUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  public static PostDirectMessageUseCase provideInstance(
      Provider<QuestionsRepo> questionsRepoProvider) {
    // The provider is asked on each call, so its binding decides whether instances share a
    // repository.
    return new PostDirectMessageUseCase(questionsRepoProvider.get());
  }

  public static PostDirectMessageUseCase_Factory create(
      Provider<QuestionsRepo> questionsRepoProvider) {
    return new PostDirectMessageUseCase_Factory(questionsRepoProvider);
  }

  public static PostDirectMessageUseCase newPostDirectMessageUseCase(QuestionsRepo questionsRepo) {
    return new PostDirectMessageUseCase(questionsRepo);
  }
}
