/*
 * Supplies GetAllDormitorySigninInfoUseCase instances through Dagger's Factory interface. The
 * stored Provider yields the CommonRepo each time get() runs provideInstance, while create builds
 * the factory itself and newGetAllDormitorySigninInfoUseCase constructs the use case directly from
 * a given repository.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllDormitorySigninInfoUseCase_Factory implements Factory<GetAllDormitorySigninInfoUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetAllDormitorySigninInfoUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllDormitorySigninInfoUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * No caching: each call asks repoProvider for a repository and returns a new use case, so two
   * get() calls give two distinct objects.
   */
  public static GetAllDormitorySigninInfoUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetAllDormitorySigninInfoUseCase(repoProvider.get());
  }

  public static GetAllDormitorySigninInfoUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetAllDormitorySigninInfoUseCase_Factory(repoProvider);
  }

  /**
   * Skips the Provider, so the caller owns which CommonRepo the use case holds; null is stored as
   * is.
   */
  public static GetAllDormitorySigninInfoUseCase newGetAllDormitorySigninInfoUseCase(CommonRepo repo) {  
    return new GetAllDormitorySigninInfoUseCase(repo);
  }
}
