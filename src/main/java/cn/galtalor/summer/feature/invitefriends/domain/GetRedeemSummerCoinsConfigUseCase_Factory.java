/*
 * Dagger Factory for GetRedeemSummerCoinsConfigUseCase that holds a Provider of CommonRepo.
 * Instances are produced lazily: the provider is consulted only in provideInstance. The static
 * newGetRedeemSummerCoinsConfigUseCase constructs directly from a given repository.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRedeemSummerCoinsConfigUseCase_Factory implements Factory<GetRedeemSummerCoinsConfigUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetRedeemSummerCoinsConfigUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRedeemSummerCoinsConfigUseCase get() {
    // Each call yields a distinct use case, because provideInstance constructs a new one every
    // time.
    return provideInstance(repoProvider);
  }

  public static GetRedeemSummerCoinsConfigUseCase provideInstance(
      Provider<CommonRepo> repoProvider) {
    return new GetRedeemSummerCoinsConfigUseCase(repoProvider.get());
  }

  public static GetRedeemSummerCoinsConfigUseCase_Factory create(
      Provider<CommonRepo> repoProvider) {
    // The provider is kept unresolved until get is called.
    return new GetRedeemSummerCoinsConfigUseCase_Factory(repoProvider);
  }

  public static GetRedeemSummerCoinsConfigUseCase newGetRedeemSummerCoinsConfigUseCase(
      CommonRepo repo) {
    return new GetRedeemSummerCoinsConfigUseCase(repo);
  }
}
