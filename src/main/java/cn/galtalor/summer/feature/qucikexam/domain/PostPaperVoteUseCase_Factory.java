/*
 * Builds PostPaperVoteUseCase instances for Dagger from a UserRepo provider. get calls
 * provideInstance, which fetches a repository from the provider each time and wraps it in a new
 * use case. create wraps a provider in the factory; newPostPaperVoteUseCase builds from a
 * repository already held.
 */
package cn.galtalor.summer.feature.qucikexam.domain;

import cn.galtalor.summer.feature.login.data.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostPaperVoteUseCase_Factory implements Factory<PostPaperVoteUseCase> {
  private final Provider<UserRepo> repoProvider;

  public PostPaperVoteUseCase_Factory(Provider<UserRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public PostPaperVoteUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static PostPaperVoteUseCase provideInstance(Provider<UserRepo> repoProvider) {  
    // Whether these use cases share a UserRepo depends on the provider's scope.
    return new PostPaperVoteUseCase(repoProvider.get());
  }

  public static PostPaperVoteUseCase_Factory create(Provider<UserRepo> repoProvider) {  
    return new PostPaperVoteUseCase_Factory(repoProvider);
  }

  public static PostPaperVoteUseCase newPostPaperVoteUseCase(UserRepo repo) {  
    return new PostPaperVoteUseCase(repo);
  }
}
