/*
 * Produces PostBBSUseCase for Dagger; get() calls provideInstance, which pulls a BBSRepo from the
 * stored provider and constructs a use case around it, so every get() yields a distinct object.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBBSUseCase_Factory implements Factory<PostBBSUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public PostBBSUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public PostBBSUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  public static PostBBSUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    return new PostBBSUseCase(bbsRepoProvider.get());
  }

  public static PostBBSUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new PostBBSUseCase_Factory(bbsRepoProvider);
  }

  /**
   * Direct construction path for a caller that already has the repository in hand.
   */
  public static PostBBSUseCase newPostBBSUseCase(BBSRepo bbsRepo) {
    return new PostBBSUseCase(bbsRepo);
  }
}
