/*
 * Dagger factory for GetAllSlipsUseCase. Each get call takes a CommonRepo from the provider and
 * builds a new use case, so instances are not shared. The static create and newGetAllSlipsUseCase
 * methods build a factory or a use case directly.
 */
package cn.galtalor.summer.feature.maprecent.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllSlipsUseCase_Factory implements Factory<GetAllSlipsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetAllSlipsUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllSlipsUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetAllSlipsUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetAllSlipsUseCase(repoProvider.get());
  }

  public static GetAllSlipsUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetAllSlipsUseCase_Factory(repoProvider);
  }

  public static GetAllSlipsUseCase newGetAllSlipsUseCase(CommonRepo commonRepo) {  
    return new GetAllSlipsUseCase(commonRepo);
  }
}
