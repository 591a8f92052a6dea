/*
 * Supplies GetDormitoryWelcomeInfoUseCase instances through Dagger's Factory interface. get() goes
 * through provideInstance, which reads a CommonRepo from the held Provider before constructing the
 * use case; create produces the factory, and newGetDormitoryWelcomeInfoUseCase builds directly
 * from a repository.
 */
package cn.galtalor.summer.feature.dormitory.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDormitoryWelcomeInfoUseCase_Factory implements Factory<GetDormitoryWelcomeInfoUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetDormitoryWelcomeInfoUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetDormitoryWelcomeInfoUseCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Every call constructs a new use case after a fresh repoProvider.get(), so nothing is shared
   * between results unless the Provider shares the repository.
   */
  public static GetDormitoryWelcomeInfoUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    return new GetDormitoryWelcomeInfoUseCase(repoProvider.get());
  }

  public static GetDormitoryWelcomeInfoUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetDormitoryWelcomeInfoUseCase_Factory(repoProvider);
  }

  public static GetDormitoryWelcomeInfoUseCase newGetDormitoryWelcomeInfoUseCase(CommonRepo repo) {  
    return new GetDormitoryWelcomeInfoUseCase(repo);
  }
}
