/*
 * Dagger Factory for GetUserKaraokeUseCase that keeps a KaraokeRepo Provider and, on each get(),
 * resolves it and builds a new use case; create and newGetUserKaraokeUseCase cover the
 * Provider-based and direct-repository paths.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserKaraokeUseCase_Factory implements Factory<GetUserKaraokeUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public GetUserKaraokeUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetUserKaraokeUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetUserKaraokeUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new GetUserKaraokeUseCase(repoProvider.get());
  }

  public static GetUserKaraokeUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new GetUserKaraokeUseCase_Factory(repoProvider);
  }

  /**
   * Skips the Provider, so the caller owns the repository passed in.
   */
  public static GetUserKaraokeUseCase newGetUserKaraokeUseCase(KaraokeRepo repo) {
    return new GetUserKaraokeUseCase(repo);
  }
}
