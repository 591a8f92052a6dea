/*
 * Supplies JoinLoverZoneUseCase to Dagger from a CommonRepo provider. get and provideInstance
 * create a new use case from the provider's current repository on each call. create wraps a
 * provider, and newJoinLoverZoneUseCase takes a repository directly.
 */
package cn.galtalor.summer.feature.loverzone.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinLoverZoneUseCase_Factory implements Factory<JoinLoverZoneUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public JoinLoverZoneUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public JoinLoverZoneUseCase get() {
    // A new instance is made on every call. Whether the repository is shared is up to the
    // provider.
    return provideInstance(repoProvider);
  }

  public static JoinLoverZoneUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new JoinLoverZoneUseCase(repoProvider.get());
  }

  public static JoinLoverZoneUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new JoinLoverZoneUseCase_Factory(repoProvider);
  }

  public static JoinLoverZoneUseCase newJoinLoverZoneUseCase(CommonRepo repo) {
    return new JoinLoverZoneUseCase(repo);
  }
}
