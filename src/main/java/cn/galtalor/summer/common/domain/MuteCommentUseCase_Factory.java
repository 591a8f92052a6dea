/*
 * Dagger factory for MuteCommentUseCase that wraps a CommonRepo provider. get delegates to the
 * static provideInstance, which resolves the repo and builds a new use case on each call.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteCommentUseCase_Factory implements Factory<MuteCommentUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public MuteCommentUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MuteCommentUseCase get() {
    return provideInstance(repoProvider);
  }

  public static MuteCommentUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new MuteCommentUseCase(repoProvider.get());
  }

  public static MuteCommentUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new MuteCommentUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the provider for callers that already own a CommonRepo.
   */
  public static MuteCommentUseCase newMuteCommentUseCase(CommonRepo repo) {
    return new MuteCommentUseCase(repo);
  }
}
