/*
 * Dagger factory for GetSelfQAListUseCase that stores only a CommonRepo provider. get, through
 * provideInstance, resolves that provider and constructs a new use case on each call.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelfQAListUseCase_Factory implements Factory<GetSelfQAListUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetSelfQAListUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSelfQAListUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetSelfQAListUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetSelfQAListUseCase(repoProvider.get());
  }

  public static GetSelfQAListUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetSelfQAListUseCase_Factory(repoProvider);
  }

  /**
   * Alternative path that takes a ready CommonRepo instead of a provider.
   */
  public static GetSelfQAListUseCase newGetSelfQAListUseCase(CommonRepo repo) {
    return new GetSelfQAListUseCase(repo);
  }
}
