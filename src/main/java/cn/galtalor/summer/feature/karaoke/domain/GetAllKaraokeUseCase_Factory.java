/*
 * Builds GetAllKaraokeUseCase for Dagger from a Provider of KaraokeRepo; get() and provideInstance
 * make a fresh use case per call, and newGetAllKaraokeUseCase does the same from an existing
 * repository.
 */
package cn.galtalor.summer.feature.karaoke.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllKaraokeUseCase_Factory implements Factory<GetAllKaraokeUseCase> {
  private final Provider<KaraokeRepo> repoProvider;

  public GetAllKaraokeUseCase_Factory(Provider<KaraokeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllKaraokeUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAllKaraokeUseCase provideInstance(Provider<KaraokeRepo> repoProvider) {
    // Provider.get() runs here rather than in the constructor, deferring repository lookup to each
    // call.
    return new GetAllKaraokeUseCase(repoProvider.get());
  }

  public static GetAllKaraokeUseCase_Factory create(Provider<KaraokeRepo> repoProvider) {
    return new GetAllKaraokeUseCase_Factory(repoProvider);
  }

  public static GetAllKaraokeUseCase newGetAllKaraokeUseCase(KaraokeRepo repo) {
    return new GetAllKaraokeUseCase(repo);
  }
}
