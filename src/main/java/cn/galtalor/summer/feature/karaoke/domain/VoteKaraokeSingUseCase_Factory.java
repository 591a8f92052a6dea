/*
 * Dagger Factory for VoteKaraokeSingUseCase. get() routes through provideInstance, which calls
 * repoProvider.get() for each instance, so how the repo is shared is decided by the provider, not
 * here.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoteKaraokeSingUseCase_Factory implements Factory<VoteKaraokeSingUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public VoteKaraokeSingUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VoteKaraokeSingUseCase get() {
    return provideInstance(repoProvider);
  }

  public static VoteKaraokeSingUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new VoteKaraokeSingUseCase(repoProvider.get());
  }

  public static VoteKaraokeSingUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new VoteKaraokeSingUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case from a given repo without touching any provider.
   */
  public static VoteKaraokeSingUseCase newVoteKaraokeSingUseCase(KaraokeRepo repo) {
    return new VoteKaraokeSingUseCase(repo);
  }
}
