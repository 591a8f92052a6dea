/*
 * Dagger factory for the sort use case. get creates a new use case on each call using a repository
 * obtained from the provider at that time; create builds the factory around a provider, and the
 * static new method takes a ready repository instead.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortCollectedSummerEmojiconsUseCase_Factory implements Factory<SortCollectedSummerEmojiconsUseCase> {
  private final Provider<SummerEmojiconsCollectRepo> repoProvider;

  public SortCollectedSummerEmojiconsUseCase_Factory(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SortCollectedSummerEmojiconsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static SortCollectedSummerEmojiconsUseCase provideInstance(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    // Each call produces a separate instance; the factory keeps only the provider.
    return new SortCollectedSummerEmojiconsUseCase(repoProvider.get());
  }

  public static SortCollectedSummerEmojiconsUseCase_Factory create(
      Provider<SummerEmojiconsCollectRepo> repoProvider) {
    return new SortCollectedSummerEmojiconsUseCase_Factory(repoProvider);
  }

  public static SortCollectedSummerEmojiconsUseCase newSortCollectedSummerEmojiconsUseCase(
      SummerEmojiconsCollectRepo repo) {
    return new SortCollectedSummerEmojiconsUseCase(repo);
  }
}
