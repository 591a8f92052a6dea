/*
 * Dagger factory for the config use case: get() resolves a repository from the provider on every
 * call and passes it to the constructor, so each instance gets whatever the provider hands out at
 * that moment.
 */
package cn.galtalor.summer.feature.statistics;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAliYunConfigUseCase_Factory
    implements Factory<GetAliYunConfigUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public GetAliYunConfigUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAliYunConfigUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetAliYunConfigUseCase provideInstance(
      Provider<ConfigRepo> repoProvider) {
    return new GetAliYunConfigUseCase(repoProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the repository is only fetched when get() runs.
   */
  public static GetAliYunConfigUseCase_Factory create(
      Provider<ConfigRepo> repoProvider) {
    return new GetAliYunConfigUseCase_Factory(repoProvider);
  }

  /**
   * Builds an instance from a repository that is already resolved, skipping the provider entirely.
   */
  public static GetAliYunConfigUseCase newGetAliYunConfigUseCase(
      ConfigRepo repo) {
    return new GetAliYunConfigUseCase(repo);
  }
}
