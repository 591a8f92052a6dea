/*
 * Supplies GetTodayDormitorySigninInfoUseCase instances through Dagger's Factory interface. A
 * Provider of CommonRepo is kept in the one final field, get() routes through provideInstance to
 * build a new use case from it, create builds the factory, and
 * newGetTodayDormitorySigninInfoUseCase accepts a repository directly.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTodayDormitorySigninInfoUseCase_Factory implements Factory<GetTodayDormitorySigninInfoUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetTodayDormitorySigninInfoUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetTodayDormitorySigninInfoUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * repoProvider.get() runs on every call, so each use case receives whatever repository the
   * Provider yields at that moment.
   */
  public static GetTodayDormitorySigninInfoUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetTodayDormitorySigninInfoUseCase(repoProvider.get());
  }

  public static GetTodayDormitorySigninInfoUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetTodayDormitorySigninInfoUseCase_Factory(repoProvider);
  }

  /**
   * Does not touch any Provider; the given repository, even null, is stored by the constructor.
   */
  public static GetTodayDormitorySigninInfoUseCase newGetTodayDormitorySigninInfoUseCase(CommonRepo repo) {  
    return new GetTodayDormitorySigninInfoUseCase(repo);
  }
}
