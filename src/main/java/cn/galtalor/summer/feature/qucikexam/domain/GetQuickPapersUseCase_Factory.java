/*
 * Produces GetQuickPapersUseCase objects for Dagger from a CommonRepo provider. Each get call goes
 * through provideInstance, which pulls a repository from the provider and builds a new use case.
 * create wraps a provider in the factory; newGetQuickPapersUseCase builds straight from a given
 * repository.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuickPapersUseCase_Factory implements Factory<GetQuickPapersUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetQuickPapersUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetQuickPapersUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetQuickPapersUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    // The provider's scope decides whether these instances share a repository.
    return new GetQuickPapersUseCase(repoProvider.get());
  }

  public static GetQuickPapersUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetQuickPapersUseCase_Factory(repoProvider);
  }

  public static GetQuickPapersUseCase newGetQuickPapersUseCase(CommonRepo repo) {  
    return new GetQuickPapersUseCase(repo);
  }
}
