/*
 * Builds GetGiftDetailListUseCase objects for dependency injection, taking the repository from a
 * provider.
 */
package cn.galtalor.summer.feature.gift.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGiftDetailListUseCase_Factory implements Factory<GetGiftDetailListUseCase> {
  private final Provider<GiftRepo> repoProvider;

  public GetGiftDetailListUseCase_Factory(Provider<GiftRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetGiftDetailListUseCase get() {
    // Each call makes a new use case with whatever repository the provider returns at that moment.
    return provideInstance(repoProvider);
  }

  public static GetGiftDetailListUseCase provideInstance(Provider<GiftRepo> repoProvider) {
    return new GetGiftDetailListUseCase(repoProvider.get());
  }

  public static GetGiftDetailListUseCase_Factory create(Provider<GiftRepo> repoProvider) {
    return new GetGiftDetailListUseCase_Factory(repoProvider);
  }

  /**
   * Builds a use case straight from a given repository, without using a provider.
   */
  public static GetGiftDetailListUseCase newGetGiftDetailListUseCase(GiftRepo repo) {
    return new GetGiftDetailListUseCase(repo);
  }
}
