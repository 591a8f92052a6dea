/*
 * Dagger factory for UnmuteCommentUseCase. Each get() goes through provideInstance, which pulls a
 * CommonRepo from the provider and returns a new use case, while create() and the constructor only
 * store the provider.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnmuteCommentUseCase_Factory implements Factory<UnmuteCommentUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public UnmuteCommentUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UnmuteCommentUseCase get() {
    return provideInstance(repoProvider);
  }

  public static UnmuteCommentUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new UnmuteCommentUseCase(repoProvider.get());
  }

  public static UnmuteCommentUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new UnmuteCommentUseCase_Factory(repoProvider);
  }

  /**
   * Takes the repository directly, with no provider involved.
   */
  public static UnmuteCommentUseCase newUnmuteCommentUseCase(CommonRepo repo) {
    return new UnmuteCommentUseCase(repo);
  }
}
