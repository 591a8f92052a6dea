/*
 * Dagger factory that returns a new PostInviteCouplingUseCase for each get(). Each one is built
 * from a CommonRepo fetched from the stored provider at that moment.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostInviteCouplingUseCase_Factory implements Factory<PostInviteCouplingUseCase> {
  /**
   * Never reassigned after construction.
   */
  private final Provider<CommonRepo> repoProvider;

  public PostInviteCouplingUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostInviteCouplingUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Shared by get() and by any caller that holds only a provider; the provider is consulted once
   * per call.
   */
  public static PostInviteCouplingUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostInviteCouplingUseCase(repoProvider.get());
  }

  public static PostInviteCouplingUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostInviteCouplingUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider for callers that already have a repository.
   */
  public static PostInviteCouplingUseCase newPostInviteCouplingUseCase(CommonRepo repo) {
    return new PostInviteCouplingUseCase(repo);
  }
}
