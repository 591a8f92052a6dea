/*
 * Builds GetMyGiftsUseCase objects for dependency injection, taking the repository from a
 * provider.
 */
package cn.galtalor.summer.feature.gift.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyGiftsUseCase_Factory implements Factory<GetMyGiftsUseCase> {
  private final Provider<GiftRepo> repoProvider;

  public GetMyGiftsUseCase_Factory(Provider<GiftRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyGiftsUseCase get() {
    // Each call makes a new use case and asks the provider for its repository.
    return provideInstance(repoProvider);
  }

  public static GetMyGiftsUseCase provideInstance(Provider<GiftRepo> repoProvider) {
    return new GetMyGiftsUseCase(repoProvider.get());
  }

  public static GetMyGiftsUseCase_Factory create(Provider<GiftRepo> repoProvider) {
    return new GetMyGiftsUseCase_Factory(repoProvider);
  }

  /**
   * Builds a use case from a repository that is already at hand, without using a provider.
   */
  public static GetMyGiftsUseCase newGetMyGiftsUseCase(GiftRepo repo) {
    return new GetMyGiftsUseCase(repo);
  }
}
