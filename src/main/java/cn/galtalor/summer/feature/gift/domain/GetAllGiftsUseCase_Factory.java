/*
 * Builds GetAllGiftsUseCase objects for dependency injection, taking the repository from a
 * provider.
 */
package cn.galtalor.summer.feature.gift.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllGiftsUseCase_Factory implements Factory<GetAllGiftsUseCase> {
  private final Provider<GiftRepo> repoProvider;

  public GetAllGiftsUseCase_Factory(Provider<GiftRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllGiftsUseCase get() {
    // Each call asks the provider for a repository and makes a new use case; no instance is kept
    // here.
    return provideInstance(repoProvider);
  }

  public static GetAllGiftsUseCase provideInstance(Provider<GiftRepo> repoProvider) {
    return new GetAllGiftsUseCase(repoProvider.get());
  }

  public static GetAllGiftsUseCase_Factory create(Provider<GiftRepo> repoProvider) {
    return new GetAllGiftsUseCase_Factory(repoProvider);
  }

  /**
   * Builds a use case from a repository that is already at hand, without using a provider.
   */
  public static GetAllGiftsUseCase newGetAllGiftsUseCase(GiftRepo repo) {
    return new GetAllGiftsUseCase(repo);
  }
}
