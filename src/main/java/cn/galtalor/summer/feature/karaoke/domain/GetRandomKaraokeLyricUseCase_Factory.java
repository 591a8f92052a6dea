/*
 * Creates GetRandomKaraokeLyricUseCase for Dagger; the factory holds a KaraokeRepo Provider, get()
 * calls provideInstance to pull a repository and build a new use case, and the static helpers
 * repeat that with a Provider or an existing repository.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRandomKaraokeLyricUseCase_Factory
    implements Factory<GetRandomKaraokeLyricUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public GetRandomKaraokeLyricUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRandomKaraokeLyricUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * A new instance per call, so results of get() never share a use case.
   */
  public static GetRandomKaraokeLyricUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new GetRandomKaraokeLyricUseCase(repoProvider.get());
  }

  public static GetRandomKaraokeLyricUseCase_Factory create(
      Provider<KaraokeRepo> repoProvider) {
    return new GetRandomKaraokeLyricUseCase_Factory(repoProvider);
  }

  public static GetRandomKaraokeLyricUseCase newGetRandomKaraokeLyricUseCase(KaraokeRepo repo) {
    return new GetRandomKaraokeLyricUseCase(repo);
  }
}
