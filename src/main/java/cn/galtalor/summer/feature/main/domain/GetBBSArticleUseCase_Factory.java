/*
 * Builds GetBBSArticleUseCase objects for Dagger. A Provider of BBSRepo is kept, and get()
 * delegates to the static provideInstance, which pulls a repository and constructs the use case.
 * create wraps a provider in a new factory.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBBSArticleUseCase_Factory
    implements Factory<GetBBSArticleUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public GetBBSArticleUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public GetBBSArticleUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  public static GetBBSArticleUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    return new GetBBSArticleUseCase(bbsRepoProvider.get());
  }

  public static GetBBSArticleUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new GetBBSArticleUseCase_Factory(bbsRepoProvider);
  }

  /**
   * Takes an already built repository, bypassing the provider lookup that provideInstance
   * performs.
   */
  public static GetBBSArticleUseCase newGetBBSArticleUseCase(BBSRepo bbsRepo) {
    return new GetBBSArticleUseCase(bbsRepo);
  }
}
