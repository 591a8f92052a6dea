/*
 * Dagger factory for PlusMatchTimesUseCase. get() takes a CommonRepo from the provider on each
 * call and builds a new use case, so repeated calls give separate instances. The static methods
 * either wrap a provider in a factory or build the use case straight from a given repository.
 */
package cn.galtalor.summer.feature.pretendlovers.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlusMatchTimesUseCase_Factory implements Factory<PlusMatchTimesUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PlusMatchTimesUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PlusMatchTimesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PlusMatchTimesUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PlusMatchTimesUseCase(repoProvider.get());
  }

  public static PlusMatchTimesUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PlusMatchTimesUseCase_Factory(repoProvider);
  }

  public static PlusMatchTimesUseCase newPlusMatchTimesUseCase(CommonRepo repo) {
    return new PlusMatchTimesUseCase(repo);
  }
}
