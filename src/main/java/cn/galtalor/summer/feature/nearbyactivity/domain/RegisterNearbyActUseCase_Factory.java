/*
 * Produces RegisterNearbyActUseCase objects for dependency injection. get() delegates to
 * provideInstance, which obtains a repository from the stored provider and constructs a new use
 * case each time; newRegisterNearbyActUseCase builds from a given repository without a provider.
 */
package cn.galtalor.summer.feature.nearbyactivity.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNearbyActUseCase_Factory implements Factory<RegisterNearbyActUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public RegisterNearbyActUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RegisterNearbyActUseCase get() {
    return provideInstance(repoProvider);
  }

  public static RegisterNearbyActUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    // The provider is queried per call, so whether the repository is shared depends on its
    // scoping.
    return new RegisterNearbyActUseCase(repoProvider.get());
  }

  public static RegisterNearbyActUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new RegisterNearbyActUseCase_Factory(repoProvider);
  }

  public static RegisterNearbyActUseCase newRegisterNearbyActUseCase(CommonRepo repo) {
    return new RegisterNearbyActUseCase(repo);
  }
}
