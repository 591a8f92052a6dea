/*
 * Lets Dagger create PostBBSCommentsUseCase: create() wraps a BBSRepo provider, and each get()
 * routes through provideInstance, which asks that provider for a repository and constructs a new
 * use case with it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBBSCommentsUseCase_Factory implements Factory<PostBBSCommentsUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public PostBBSCommentsUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public PostBBSCommentsUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  public static PostBBSCommentsUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    return new PostBBSCommentsUseCase(bbsRepoProvider.get());
  }

  public static PostBBSCommentsUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new PostBBSCommentsUseCase_Factory(bbsRepoProvider);
  }

  /**
   * Builds the use case from a repository the caller has already resolved, bypassing any provider.
   */
  public static PostBBSCommentsUseCase newPostBBSCommentsUseCase(BBSRepo bbsRepo) {
    return new PostBBSCommentsUseCase(bbsRepo);
  }
}
