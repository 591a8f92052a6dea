/*
 * Dagger Factory for GetKaraokeSingsUseCase: get() resolves a KaraokeRepo from the stored Provider
 * and constructs a new use case, and the static methods expose the same construction with a
 * Provider or a plain repository.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKaraokeSingsUseCase_Factory implements Factory<GetKaraokeSingsUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public GetKaraokeSingsUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetKaraokeSingsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetKaraokeSingsUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new GetKaraokeSingsUseCase(repoProvider.get());
  }

  /**
   * Returns a new factory each call; nothing is memoized.
   */
  public static GetKaraokeSingsUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new GetKaraokeSingsUseCase_Factory(repoProvider);
  }

  public static GetKaraokeSingsUseCase newGetKaraokeSingsUseCase(KaraokeRepo repo) {
    return new GetKaraokeSingsUseCase(repo);
  }
}
