/*
 * Creates GetHarmoniousWordsUseCase objects for Dagger from a CommonRepo provider. get() delegates
 * to provideInstance, which asks the provider for a repository when called and wraps it in a fresh
 * use case. create builds the factory around a provider, and newGetHarmoniousWordsUseCase
 * constructs the use case from a given repository.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHarmoniousWordsUseCase_Factory implements Factory<GetHarmoniousWordsUseCase> {
  /**
   * The factory holds this provider for its lifetime and reads it on each get().
   */
  private final Provider<CommonRepo> repoProvider;

  public GetHarmoniousWordsUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetHarmoniousWordsUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetHarmoniousWordsUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new GetHarmoniousWordsUseCase(repoProvider.get());
  }

  public static GetHarmoniousWordsUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetHarmoniousWordsUseCase_Factory(repoProvider);
  }

  public static GetHarmoniousWordsUseCase newGetHarmoniousWordsUseCase(CommonRepo repo) {
    return new GetHarmoniousWordsUseCase(repo);
  }
}
