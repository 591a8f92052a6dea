/*
 * Supplies PostKaraokeSingUseCase to Dagger: the stored KaraokeRepo Provider is queried inside
 * provideInstance on every get(), producing a new use case, while newPostKaraokeSingUseCase builds
 * one from a repository the caller already has.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostKaraokeSingUseCase_Factory
    implements Factory<PostKaraokeSingUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public PostKaraokeSingUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostKaraokeSingUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostKaraokeSingUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    return new PostKaraokeSingUseCase(repoProvider.get());
  }

  /**
   * Wraps the Provider without resolving it, so building the factory triggers no repository
   * creation.
   */
  public static PostKaraokeSingUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new PostKaraokeSingUseCase_Factory(repoProvider);
  }

  public static PostKaraokeSingUseCase newPostKaraokeSingUseCase(KaraokeRepo repo) {
    return new PostKaraokeSingUseCase(repo);
  }
}
