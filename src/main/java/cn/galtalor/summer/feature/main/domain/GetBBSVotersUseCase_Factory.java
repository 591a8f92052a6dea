/*
 * Supplies GetBBSVotersUseCase objects via Dagger's Factory interface. get() delegates to the
 * static provideInstance, which reads a BBSRepo from the held Provider and wraps it in a new use
 * case. create builds the factory itself from a provider.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.BBSRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBBSVotersUseCase_Factory implements Factory<GetBBSVotersUseCase> {
  private final Provider<BBSRepo> bbsRepoProvider;

  public GetBBSVotersUseCase_Factory(Provider<BBSRepo> bbsRepoProvider) {
    this.bbsRepoProvider = bbsRepoProvider;
  }

  @Override
  public GetBBSVotersUseCase get() {
    return provideInstance(bbsRepoProvider);
  }

  public static GetBBSVotersUseCase provideInstance(Provider<BBSRepo> bbsRepoProvider) {
    // No caching: each call asks the provider again and constructs another use case.
    return new GetBBSVotersUseCase(bbsRepoProvider.get());
  }

  public static GetBBSVotersUseCase_Factory create(Provider<BBSRepo> bbsRepoProvider) {
    return new GetBBSVotersUseCase_Factory(bbsRepoProvider);
  }

  public static GetBBSVotersUseCase newGetBBSVotersUseCase(BBSRepo bbsRepo) {
    return new GetBBSVotersUseCase(bbsRepo);
  }
}
