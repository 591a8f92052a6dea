/*
 * Creates GetRandomCallHistoryUseCase objects for Dagger. The only state is the Provider of
 * CommonRepo, and get calls it through provideInstance every time, so each get returns a separate
 * use case. The static create builds a factory, and newGetRandomCallHistoryUseCase constructs from
 * an existing repo with no Provider.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRandomCallHistoryUseCase_Factory implements Factory<GetRandomCallHistoryUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetRandomCallHistoryUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRandomCallHistoryUseCase get() {
    // A new use case is made on every call, and none is kept in this factory.
    return provideInstance(repoProvider);
  }

  public static GetRandomCallHistoryUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new GetRandomCallHistoryUseCase(repoProvider.get());
  }

  public static GetRandomCallHistoryUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetRandomCallHistoryUseCase_Factory(repoProvider);
  }

  public static GetRandomCallHistoryUseCase newGetRandomCallHistoryUseCase(CommonRepo repo) {
    return new GetRandomCallHistoryUseCase(repo);
  }
}
