/*
 * Dagger Factory for GetSummerCoinsRecordUseCase. It stores a Provider of CommonRepo and resolves
 * it each time an instance is requested. The static helpers build either a factory from a provider
 * or a use case from an existing repository.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSummerCoinsRecordUseCase_Factory implements Factory<GetSummerCoinsRecordUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetSummerCoinsRecordUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSummerCoinsRecordUseCase get() {
    // Delegates to provideInstance, so a new use case is returned on every call.
    return provideInstance(repoProvider);
  }

  public static GetSummerCoinsRecordUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetSummerCoinsRecordUseCase(repoProvider.get());
  }

  public static GetSummerCoinsRecordUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetSummerCoinsRecordUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction that skips the provider, for callers that already hold a CommonRepo.
   */
  public static GetSummerCoinsRecordUseCase newGetSummerCoinsRecordUseCase(CommonRepo repo) {
    return new GetSummerCoinsRecordUseCase(repo);
  }
}
