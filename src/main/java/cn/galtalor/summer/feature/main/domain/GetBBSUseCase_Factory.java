/*
 * Builds GetBBSUseCase instances for Dagger by resolving a BBSRepo from the stored Provider inside
 * provideInstance, which get() calls. create and newGetBBSUseCase give provider-based and direct
 * construction.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBBSUseCase_Factory implements Factory<GetBBSUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public GetBBSUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public GetBBSUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  public static GetBBSUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    return new GetBBSUseCase(bbsRepoProvider.get());
  }

  public static GetBBSUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new GetBBSUseCase_Factory(bbsRepoProvider);
  }

  /**
   * Uses the repository passed in rather than the provider, so no lookup happens.
   */
  public static GetBBSUseCase newGetBBSUseCase(BBSRepo bbsRepo) {
    return new GetBBSUseCase(bbsRepo);
  }
}
