/*
 * Dagger Factory that builds SearchKaraokeLyricUseCase instances. get() delegates to
 * provideInstance, which pulls a KaraokeRepo from the provider on every call, so each get() yields
 * a new use case.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchKaraokeLyricUseCase_Factory implements Factory<SearchKaraokeLyricUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public SearchKaraokeLyricUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchKaraokeLyricUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SearchKaraokeLyricUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new SearchKaraokeLyricUseCase(repoProvider.get());
  }

  public static SearchKaraokeLyricUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new SearchKaraokeLyricUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case from an already resolved repo, without going through any provider.
   */
  public static SearchKaraokeLyricUseCase newSearchKaraokeLyricUseCase(KaraokeRepo repo) {
    return new SearchKaraokeLyricUseCase(repo);
  }
}
