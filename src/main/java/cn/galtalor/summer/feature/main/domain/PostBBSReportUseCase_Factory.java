/*
 * Dagger factory for PostBBSReportUseCase that keeps a BBSRepo provider and, on each get(),
 * resolves the repository through provideInstance and constructs a new use case around it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBBSReportUseCase_Factory implements Factory<PostBBSReportUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public PostBBSReportUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public PostBBSReportUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  public static PostBBSReportUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    return new PostBBSReportUseCase(bbsRepoProvider.get());
  }

  /**
   * Static entry point that wraps a provider; the provider is stored without being called until
   * get() runs.
   */
  public static PostBBSReportUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new PostBBSReportUseCase_Factory(bbsRepoProvider);
  }

  public static PostBBSReportUseCase newPostBBSReportUseCase(BBSRepo bbsRepo) {
    return new PostBBSReportUseCase(bbsRepo);
  }
}
