/*
 * Supplies GetQuickExamHistoryUseCase instances to Dagger from a CommonRepo provider. get and
 * provideInstance ask the provider for a repository on every call and wrap it in a new use case.
 * create builds the factory around a provider, while newGetQuickExamHistoryUseCase skips the
 * provider and wraps a repository already in hand.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuickExamHistoryUseCase_Factory implements Factory<GetQuickExamHistoryUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetQuickExamHistoryUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetQuickExamHistoryUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetQuickExamHistoryUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    // Whether successive use cases share one repository depends on how the provider is scoped.
    return new GetQuickExamHistoryUseCase(repoProvider.get());
  }

  public static GetQuickExamHistoryUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetQuickExamHistoryUseCase_Factory(repoProvider);
  }

  public static GetQuickExamHistoryUseCase newGetQuickExamHistoryUseCase(CommonRepo repo) {  
    return new GetQuickExamHistoryUseCase(repo);
  }
}
