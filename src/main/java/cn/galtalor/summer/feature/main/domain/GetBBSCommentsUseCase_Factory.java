/*
 * Supplies GetBBSCommentsUseCase instances via Dagger's Factory interface. Each get() call passes
 * through provideInstance, which asks the held Provider for a BBSRepo and builds a new use case
 * around it. The static create and newGetBBSCommentsUseCase give provider-based and direct
 * construction.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBBSCommentsUseCase_Factory
    implements Factory<GetBBSCommentsUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public GetBBSCommentsUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public GetBBSCommentsUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  public static GetBBSCommentsUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    // The provider is asked again on each call, so the factory never reuses a use case.
    return new GetBBSCommentsUseCase(bbsRepoProvider.get());
  }

  public static GetBBSCommentsUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new GetBBSCommentsUseCase_Factory(bbsRepoProvider);
  }

  public static GetBBSCommentsUseCase newGetBBSCommentsUseCase(BBSRepo bbsRepo) {
    return new GetBBSCommentsUseCase(bbsRepo);
  }
}
