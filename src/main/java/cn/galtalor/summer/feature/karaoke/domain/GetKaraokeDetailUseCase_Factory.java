/*
 * Provides GetKaraokeDetailUseCase to Dagger by wrapping a KaraokeRepo Provider; every get() call
 * builds a new instance through provideInstance, and create and newGetKaraokeDetailUseCase offer
 * the factory and a direct constructor path.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKaraokeDetailUseCase_Factory
    implements Factory<GetKaraokeDetailUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  /**
   * Keeps the Provider itself, letting it decide per get() whether repositories are shared.
   */
  public GetKaraokeDetailUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetKaraokeDetailUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetKaraokeDetailUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new GetKaraokeDetailUseCase(repoProvider.get());
  }

  public static GetKaraokeDetailUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new GetKaraokeDetailUseCase_Factory(repoProvider);
  }

  public static GetKaraokeDetailUseCase newGetKaraokeDetailUseCase(KaraokeRepo repo) {
    return new GetKaraokeDetailUseCase(repo);
  }
}
