/*
 * Dagger factory for PostBBSVotesUseCase: it holds a BBSRepo provider, and every get() resolves
 * that provider once through provideInstance before calling the use case's constructor.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBBSVotesUseCase_Factory implements Factory<PostBBSVotesUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public PostBBSVotesUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public PostBBSVotesUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  /**
   * Because it is static, it can be called with a provider alone, without a factory instance, and
   * get() uses it too.
   */
  public static PostBBSVotesUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    return new PostBBSVotesUseCase(bbsRepoProvider.get());
  }

  public static PostBBSVotesUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new PostBBSVotesUseCase_Factory(bbsRepoProvider);
  }

  public static PostBBSVotesUseCase newPostBBSVotesUseCase(BBSRepo bbsRepo) {
    return new PostBBSVotesUseCase(bbsRepo);
  }
}
