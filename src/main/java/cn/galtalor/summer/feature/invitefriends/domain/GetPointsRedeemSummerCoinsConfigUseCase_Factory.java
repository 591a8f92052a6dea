/*
 * Dagger Factory for GetPointsRedeemSummerCoinsConfigUseCase, backed by a Provider of CommonRepo.
 * get routes through provideInstance, which resolves the provider and constructs the use case.
 * create builds the factory from a provider, and newGetPointsRedeemSummerCoinsConfigUseCase skips
 * the provider when a CommonRepo already exists.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPointsRedeemSummerCoinsConfigUseCase_Factory implements Factory<GetPointsRedeemSummerCoinsConfigUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetPointsRedeemSummerCoinsConfigUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPointsRedeemSummerCoinsConfigUseCase get() {
    // A new use case is built on each call; nothing is cached in this factory.
    return provideInstance(repoProvider);
  }

  public static GetPointsRedeemSummerCoinsConfigUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // The provider is resolved here, once per instance built, so a provider that creates
    // repositories yields a separate repository for each use case.
    return new GetPointsRedeemSummerCoinsConfigUseCase(repoProvider.get());
  }

  public static GetPointsRedeemSummerCoinsConfigUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    // Only stores the provider; calling create does not touch the repository.
    return new GetPointsRedeemSummerCoinsConfigUseCase_Factory(repoProvider);
  }

  public static GetPointsRedeemSummerCoinsConfigUseCase newGetPointsRedeemSummerCoinsConfigUseCase(
      CommonRepo repo) {
    return new GetPointsRedeemSummerCoinsConfigUseCase(repo);
  }
}
