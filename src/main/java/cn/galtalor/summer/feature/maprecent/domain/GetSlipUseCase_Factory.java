/*
 * Dagger factory for GetSlipUseCase. get and provideInstance take a CommonRepo from the provider
 * on each call and return a new use case built with it. create makes the factory from a provider,
 * and newGetSlipUseCase builds the use case from a given repository.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSlipUseCase_Factory implements Factory<GetSlipUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetSlipUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSlipUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetSlipUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetSlipUseCase(repoProvider.get());
  }

  public static GetSlipUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetSlipUseCase_Factory(repoProvider);
  }

  public static GetSlipUseCase newGetSlipUseCase(CommonRepo repo) {  
    return new GetSlipUseCase(repo);
  }
}
