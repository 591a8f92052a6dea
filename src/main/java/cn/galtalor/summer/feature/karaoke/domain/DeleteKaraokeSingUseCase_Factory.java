/*
 * Creates DeleteKaraokeSingUseCase for Dagger; get() delegates to provideInstance, which asks the
 * Provider for a KaraokeRepo on each call, so whether repositories are shared depends on the
 * Provider passed to create.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteKaraokeSingUseCase_Factory
    implements Factory<DeleteKaraokeSingUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public DeleteKaraokeSingUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteKaraokeSingUseCase get() {
    return provideInstance(repoProvider);
  }

  public static DeleteKaraokeSingUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new DeleteKaraokeSingUseCase(repoProvider.get());
  }

  public static DeleteKaraokeSingUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new DeleteKaraokeSingUseCase_Factory(repoProvider);
  }

  /**
   * Bypasses the Provider entirely, for callers that already hold a KaraokeRepo.
   */
  public static DeleteKaraokeSingUseCase newDeleteKaraokeSingUseCase(KaraokeRepo repo) {
    return new DeleteKaraokeSingUseCase(repo);
  }
}
