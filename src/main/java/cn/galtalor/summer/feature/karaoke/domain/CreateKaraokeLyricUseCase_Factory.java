/*
 * Supplies CreateKaraokeLyricUseCase to Dagger: get() pulls a KaraokeRepo from the stored Provider
 * and builds a new use case each time, and the static helpers build one from a Provider or from a
 * ready repository.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateKaraokeLyricUseCase_Factory
    implements Factory<CreateKaraokeLyricUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public CreateKaraokeLyricUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateKaraokeLyricUseCase get() {
    return provideInstance(repoProvider);
  }

  public static CreateKaraokeLyricUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new CreateKaraokeLyricUseCase(repoProvider.get());
  }

  /**
   * Stores the Provider without calling it, so the repository is resolved only when get() runs.
   */
  public static CreateKaraokeLyricUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new CreateKaraokeLyricUseCase_Factory(repoProvider);
  }

  public static CreateKaraokeLyricUseCase newCreateKaraokeLyricUseCase(KaraokeRepo repo) {
    return new CreateKaraokeLyricUseCase(repo);
  }
}
