/*
 * Dagger Factory for RedeemSummerCoinsUseCase that keeps a Provider of CommonRepo. Construction is
 * deferred until get, which resolves the provider through provideInstance.
 * newRedeemSummerCoinsUseCase builds directly from a supplied repository.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemSummerCoinsUseCase_Factory implements Factory<RedeemSummerCoinsUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public RedeemSummerCoinsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RedeemSummerCoinsUseCase get() {
    // Returns a new use case each time, because provideInstance always calls the constructor.
    return provideInstance(repoProvider);
  }

  public static RedeemSummerCoinsUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new RedeemSummerCoinsUseCase(repoProvider.get());
  }

  public static RedeemSummerCoinsUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    // Stores the provider only; no repository is obtained at this point.
    return new RedeemSummerCoinsUseCase_Factory(repoProvider);
  }

  public static RedeemSummerCoinsUseCase newRedeemSummerCoinsUseCase(CommonRepo repo) {
    return new RedeemSummerCoinsUseCase(repo);
  }
}
