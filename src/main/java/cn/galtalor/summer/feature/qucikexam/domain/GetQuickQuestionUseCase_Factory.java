/*
 * Creates GetQuickQuestionUseCase instances for Dagger from a CommonRepo provider. get delegates
 * to provideInstance, which takes a repository from the provider on each call, so each call
 * returns a new use case. create wraps a provider; newGetQuickQuestionUseCase builds from an
 * existing repository.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuickQuestionUseCase_Factory implements Factory<GetQuickQuestionUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetQuickQuestionUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetQuickQuestionUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static GetQuickQuestionUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    // Sharing of the repository across instances follows the provider's scope.
    return new GetQuickQuestionUseCase(repoProvider.get());
  }

  public static GetQuickQuestionUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new GetQuickQuestionUseCase_Factory(repoProvider);
  }

  public static GetQuickQuestionUseCase newGetQuickQuestionUseCase(CommonRepo repo) {  
    return new GetQuickQuestionUseCase(repo);
  }
}
