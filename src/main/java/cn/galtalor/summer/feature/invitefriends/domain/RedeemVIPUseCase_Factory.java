/*
 * Dagger Factory for RedeemVIPUseCase, backed by a Provider of CommonRepo. get and provideInstance
 * resolve the provider and build a new use case on each call, while newRedeemVIPUseCase constructs
 * one from a repository the caller already holds.
 */
package cn.galtalor.summer.feature.invitefriends.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemVIPUseCase_Factory implements Factory<RedeemVIPUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public RedeemVIPUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RedeemVIPUseCase get() {
    // Each call goes through provideInstance, so instances are never reused by this factory.
    return provideInstance(repoProvider);
  }

  public static RedeemVIPUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new RedeemVIPUseCase(repoProvider.get());
  }

  public static RedeemVIPUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    // Keeps the provider unresolved until get asks for an instance.
    return new RedeemVIPUseCase_Factory(repoProvider);
  }

  public static RedeemVIPUseCase newRedeemVIPUseCase(CommonRepo repo) {
    return new RedeemVIPUseCase(repo);
  }
}
