/*
 * Dagger factory for GetRegisterDescriptionUseCase. create captures a CommonRepo provider, and
 * each get resolves it through provideInstance to build a new use case.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRegisterDescriptionUseCase_Factory implements Factory<GetRegisterDescriptionUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetRegisterDescriptionUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetRegisterDescriptionUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetRegisterDescriptionUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetRegisterDescriptionUseCase(repoProvider.get());
  }

  public static GetRegisterDescriptionUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetRegisterDescriptionUseCase_Factory(repoProvider);
  }

  /**
   * Constructs the use case from a repo the caller already holds, without touching any provider.
   */
  public static GetRegisterDescriptionUseCase newGetRegisterDescriptionUseCase(CommonRepo repo) {
    return new GetRegisterDescriptionUseCase(repo);
  }
}
