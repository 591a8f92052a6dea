/*
 * Dagger factory for the fetch-collected use case. get creates a new use case on every call with a
 * repository pulled from the provider at that moment; create builds the factory from a provider,
 * and the static new method wraps a repository the caller supplies.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMyCollectedSummerEmojiconsUseCase_Factory implements Factory<GetMyCollectedSummerEmojiconsUseCase> {
  private final Provider<SummerEmojiconsCollectRepo> repoProvider;

  public GetMyCollectedSummerEmojiconsUseCase_Factory(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMyCollectedSummerEmojiconsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetMyCollectedSummerEmojiconsUseCase provideInstance(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    // The provider is asked for a repository on each call, so whether instances are shared depends
    // on how the provider is bound.
    return new GetMyCollectedSummerEmojiconsUseCase(repoProvider.get());
  }

  public static GetMyCollectedSummerEmojiconsUseCase_Factory create(
      Provider<SummerEmojiconsCollectRepo> repoProvider) {
    return new GetMyCollectedSummerEmojiconsUseCase_Factory(repoProvider);
  }

  public static GetMyCollectedSummerEmojiconsUseCase newGetMyCollectedSummerEmojiconsUseCase(
      SummerEmojiconsCollectRepo repo) {
    return new GetMyCollectedSummerEmojiconsUseCase(repo);
  }
}
