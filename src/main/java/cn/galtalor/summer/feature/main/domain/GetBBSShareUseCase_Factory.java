/*
 * Creates GetBBSShareUseCase objects through Dagger's Factory. The factory holds a Provider of
 * BBSRepo, and get() forwards to provideInstance, which resolves a repository and constructs the
 * use case. The static helpers let callers build from a provider or from a repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBBSShareUseCase_Factory implements Factory<GetBBSShareUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public GetBBSShareUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public GetBBSShareUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  public static GetBBSShareUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    // Every call builds a new use case from a freshly requested repository.
    return new GetBBSShareUseCase(bbsRepoProvider.get());
  }

  public static GetBBSShareUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new GetBBSShareUseCase_Factory(bbsRepoProvider);
  }

  public static GetBBSShareUseCase newGetBBSShareUseCase(BBSRepo bbsRepo) {
    return new GetBBSShareUseCase(bbsRepo);
  }
}
