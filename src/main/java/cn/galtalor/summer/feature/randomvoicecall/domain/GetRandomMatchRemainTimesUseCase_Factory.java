/*
 * Produces GetRandomMatchRemainTimesUseCase objects for Dagger from a held Provider of CommonRepo.
 * get delegates to the static provideInstance, which calls repoProvider.get() and constructs a new
 * use case on each request. create wraps a Provider in a factory.
 * newGetRandomMatchRemainTimesUseCase builds straight from a CommonRepo when one is already at
 * hand.
 */
package cn.galtalor.summer.feature.randomvoicecall.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRandomMatchRemainTimesUseCase_Factory implements Factory<GetRandomMatchRemainTimesUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetRandomMatchRemainTimesUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRandomMatchRemainTimesUseCase get() {
    // Nothing is memoized here, so repeated get calls return different use case objects.
    return provideInstance(repoProvider);
  }

  public static GetRandomMatchRemainTimesUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new GetRandomMatchRemainTimesUseCase(repoProvider.get());
  }

  public static GetRandomMatchRemainTimesUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    return new GetRandomMatchRemainTimesUseCase_Factory(repoProvider);
  }

  public static GetRandomMatchRemainTimesUseCase newGetRandomMatchRemainTimesUseCase(
      CommonRepo repo) {
    return new GetRandomMatchRemainTimesUseCase(repo);
  }
}
