/*
 * Supplies PostQuickQuestionUseCase instances to Dagger from a CommonRepo provider. get and
 * provideInstance draw a repository from the provider on every call and build a new use case
 * around it. create makes a factory from a provider, and newPostQuickQuestionUseCase takes a
 * repository directly without any provider.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostQuickQuestionUseCase_Factory implements Factory<PostQuickQuestionUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PostQuickQuestionUseCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public PostQuickQuestionUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static PostQuickQuestionUseCase provideInstance(Provider<CommonRepo> repoProvider) {  
    // The provider's scope determines whether instances share one repository.
    return new PostQuickQuestionUseCase(repoProvider.get());
  }

  public static PostQuickQuestionUseCase_Factory create(Provider<CommonRepo> repoProvider) {  
    return new PostQuickQuestionUseCase_Factory(repoProvider);
  }

  public static PostQuickQuestionUseCase newPostQuickQuestionUseCase(CommonRepo repo) {  
    return new PostQuickQuestionUseCase(repo);
  }
}
