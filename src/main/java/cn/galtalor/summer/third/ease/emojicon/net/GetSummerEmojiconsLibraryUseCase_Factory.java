/*
 * Dagger factory for the library use case. get constructs a fresh use case per call from the
 * repository the provider returns; create builds a factory over a provider, and the static new
 * method constructs a use case directly from a given repository.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSummerEmojiconsLibraryUseCase_Factory implements Factory<GetSummerEmojiconsLibraryUseCase> {
  private final Provider<SummerEmojiconsRepo> repoProvider;

  public GetSummerEmojiconsLibraryUseCase_Factory(Provider<SummerEmojiconsRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSummerEmojiconsLibraryUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * No caching here: each call asks the provider once and returns a new object.
   */
  public static GetSummerEmojiconsLibraryUseCase provideInstance(Provider<SummerEmojiconsRepo> repoProvider) {
    return new GetSummerEmojiconsLibraryUseCase(repoProvider.get());
  }

  public static GetSummerEmojiconsLibraryUseCase_Factory create(Provider<SummerEmojiconsRepo> repoProvider) {
    return new GetSummerEmojiconsLibraryUseCase_Factory(repoProvider);
  }

  public static GetSummerEmojiconsLibraryUseCase newGetSummerEmojiconsLibraryUseCase(
      SummerEmojiconsRepo repo) {
    return new GetSummerEmojiconsLibraryUseCase(repo);
  }
}
