/*
 * Dagger factory for GetAllVideoTrendsUseCase, supplying the CommonRepo dependency through a
 * Provider.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllVideoTrendsUseCase_Factory implements Factory<GetAllVideoTrendsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetAllVideoTrendsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllVideoTrendsUseCase get() {
    // Every call constructs a new use case around whatever repo the provider returns at that
    // moment.
    return provideInstance(repoProvider);
  }

  public static GetAllVideoTrendsUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetAllVideoTrendsUseCase(repoProvider.get());
  }

  public static GetAllVideoTrendsUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetAllVideoTrendsUseCase_Factory(repoProvider);
  }

  /**
   * Static path that takes an existing repo and skips the provider entirely.
   */
  public static GetAllVideoTrendsUseCase newGetAllVideoTrendsUseCase(CommonRepo repo) {
    return new GetAllVideoTrendsUseCase(repo);
  }
}
