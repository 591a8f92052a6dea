/*
 * Injection factory for ExtendChatTimeUseCase. create wraps a repository provider, and each get
 * call takes a repository from that provider and builds a new use case, so nothing is cached here.
 */
package cn.galtalor.summer.third.ease.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendChatTimeUseCase_Factory implements Factory<ExtendChatTimeUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public ExtendChatTimeUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ExtendChatTimeUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * Shared by get; calls repoProvider.get() once for each use case it builds.
   */
  public static ExtendChatTimeUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new ExtendChatTimeUseCase(repoProvider.get());
  }

  public static ExtendChatTimeUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new ExtendChatTimeUseCase_Factory(repoProvider);
  }

  /**
   * Builds from a repository already in hand and skips the provider.
   */
  public static ExtendChatTimeUseCase newExtendChatTimeUseCase(CommonRepo repo) {
    return new ExtendChatTimeUseCase(repo);
  }
}
