/*
 * Builds GetNearbyActDetailUseCase instances for dependency injection. get() calls
 * provideInstance, which asks the stored provider for a repository and constructs a new use case;
 * newGetNearbyActDetailUseCase instead takes an existing repository and never touches a provider.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyActDetailUseCase_Factory implements Factory<GetNearbyActDetailUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetNearbyActDetailUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNearbyActDetailUseCase get() {
    return provideInstance(repoProvider);
  }

  public static GetNearbyActDetailUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // The repository is obtained anew for each construction, so sharing depends on how the
    // provider is scoped.
    return new GetNearbyActDetailUseCase(repoProvider.get());
  }

  public static GetNearbyActDetailUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new GetNearbyActDetailUseCase_Factory(repoProvider);
  }

  public static GetNearbyActDetailUseCase newGetNearbyActDetailUseCase(CommonRepo repo) {
    return new GetNearbyActDetailUseCase(repo);
  }
}
