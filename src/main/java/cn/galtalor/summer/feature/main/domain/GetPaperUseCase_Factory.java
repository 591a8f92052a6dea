/*
 * Dagger factory that creates GetPaperUseCase from a PaperRepo provider. Calling get() resolves
 * the provider through provideInstance and returns a new use case every time. create builds the
 * factory, and newGetPaperUseCase builds directly from a repo.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.PaperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaperUseCase_Factory implements Factory<GetPaperUseCase> {
  /**
   * Resolved lazily, once per get() call.
   */
  private final Provider<PaperRepo> paperRepoProvider;

  public GetPaperUseCase_Factory(Provider<PaperRepo> paperRepoProvider) {
    this.paperRepoProvider = paperRepoProvider;
  }

  @Override
  public GetPaperUseCase get() {
    return provideInstance(paperRepoProvider);
  }

  public static GetPaperUseCase provideInstance(Provider<PaperRepo> paperRepoProvider) {
    return new GetPaperUseCase(paperRepoProvider.get());
  }

  public static GetPaperUseCase_Factory create(Provider<PaperRepo> paperRepoProvider) {
    return new GetPaperUseCase_Factory(paperRepoProvider);
  }

  /**
   * For callers whose repo is already resolved; no provider is involved.
   */
  public static GetPaperUseCase newGetPaperUseCase(PaperRepo paperRepo) {
    return new GetPaperUseCase(paperRepo);
  }
}
