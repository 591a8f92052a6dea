/*
 * Builds GetHomeMySchoolUseCase objects for Dagger from a QuestionsRepo provider. get() calls
 * provideInstance, which fetches a repository from the provider at that moment and passes it into
 * a new use case. create yields a factory for a provider, and newGetHomeMySchoolUseCase constructs
 * the use case from a repository already at hand.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.QuestionsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHomeMySchoolUseCase_Factory implements Factory<GetHomeMySchoolUseCase> {
  /**
   * This provider is queried on every get(), not once when the factory is created.
   */
  private final Provider<QuestionsRepo> questionsRepoProvider;

  public GetHomeMySchoolUseCase_Factory(Provider<QuestionsRepo> questionsRepoProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
  }

  @Override
  public GetHomeMySchoolUseCase get() {
    return provideInstance(questionsRepoProvider);
  }

  /**
   * Each call yields a separate use case, because nothing built here is kept.
   */
  public static GetHomeMySchoolUseCase provideInstance(Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetHomeMySchoolUseCase(questionsRepoProvider.get());
  }

  public static GetHomeMySchoolUseCase_Factory create(Provider<QuestionsRepo> questionsRepoProvider) {
    return new GetHomeMySchoolUseCase_Factory(questionsRepoProvider);
  }

  public static GetHomeMySchoolUseCase newGetHomeMySchoolUseCase(QuestionsRepo questionsRepo) {
    return new GetHomeMySchoolUseCase(questionsRepo);
  }
}
