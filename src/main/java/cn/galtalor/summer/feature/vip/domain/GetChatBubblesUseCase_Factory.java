/*
 * Dagger factory for GetChatBubblesUseCase. Both get and the static provideInstance take a
 * CommonRepo from the provider on every call and build a new use case, so this factory caches
 * nothing.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatBubblesUseCase_Factory implements Factory<GetChatBubblesUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetChatBubblesUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetChatBubblesUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetChatBubblesUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetChatBubblesUseCase(repoProvider.get());
  }

  public static GetChatBubblesUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetChatBubblesUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from the given repo, with no provider involved.
   */
  public static GetChatBubblesUseCase newGetChatBubblesUseCase(CommonRepo repo) {
    return new GetChatBubblesUseCase(repo);
  }
}
