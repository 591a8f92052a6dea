/*
 * Dagger Factory for SearchKaraokeSongUseCase. get() and provideInstance ask the KaraokeRepo
 * provider for a repo each time and wrap it in a new use case; create wraps a provider, and
 * newSearchKaraokeSongUseCase takes a repo directly.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchKaraokeSongUseCase_Factory implements Factory<SearchKaraokeSongUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public SearchKaraokeSongUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SearchKaraokeSongUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SearchKaraokeSongUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new SearchKaraokeSongUseCase(repoProvider.get());
  }

  public static SearchKaraokeSongUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new SearchKaraokeSongUseCase_Factory(repoProvider);
  }

  public static SearchKaraokeSongUseCase newSearchKaraokeSongUseCase(KaraokeRepo repo) {
    return new SearchKaraokeSongUseCase(repo);
  }
}
