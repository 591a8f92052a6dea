/*
 * Dagger Factory for PointsRedeemSummerCoinsUseCase, built around a Provider of CommonRepo. get
 * forwards to provideInstance, which pulls a repository from the provider and wraps it in a new
 * use case. create and newPointsRedeemSummerCoinsUseCase cover the provider-only and
 * repository-only cases.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsRedeemSummerCoinsUseCase_Factory implements Factory<PointsRedeemSummerCoinsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public PointsRedeemSummerCoinsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PointsRedeemSummerCoinsUseCase get() {
    // No caching happens here: each call constructs another use case.
    return provideInstance(repoProvider);
  }

  public static PointsRedeemSummerCoinsUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new PointsRedeemSummerCoinsUseCase(repoProvider.get());
  }

  public static PointsRedeemSummerCoinsUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    // The provider is stored as given and is not resolved until an instance is needed.
    return new PointsRedeemSummerCoinsUseCase_Factory(repoProvider);
  }

  public static PointsRedeemSummerCoinsUseCase newPointsRedeemSummerCoinsUseCase(
      CommonRepo repo) {
    return new PointsRedeemSummerCoinsUseCase(repo);
  }
}
