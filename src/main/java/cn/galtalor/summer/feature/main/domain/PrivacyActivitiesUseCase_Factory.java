/*
 * Supplies PrivacyActivitiesUseCase instances for injection by keeping a provider of
 * ActivitiesRepo. The static create() wraps a provider in this factory; get() calls
 * provideInstance(), which fetches a repository from the provider and constructs a new use case
 * around it.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ActivitiesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyActivitiesUseCase_Factory implements Factory<PrivacyActivitiesUseCase> {
  private final Provider<ActivitiesRepo> activitiesRepoProvider;

  public PrivacyActivitiesUseCase_Factory(Provider<ActivitiesRepo> activitiesRepoProvider) {
    this.activitiesRepoProvider = activitiesRepoProvider;
  }

  @Override
  public PrivacyActivitiesUseCase get() {
    // Each call returns a distinct instance.
    return provideInstance(activitiesRepoProvider);
  }

  public static PrivacyActivitiesUseCase provideInstance(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PrivacyActivitiesUseCase(activitiesRepoProvider.get());
  }

  public static PrivacyActivitiesUseCase_Factory create(
      Provider<ActivitiesRepo> activitiesRepoProvider) {
    return new PrivacyActivitiesUseCase_Factory(activitiesRepoProvider);
  }

  public static PrivacyActivitiesUseCase newPrivacyActivitiesUseCase(
      ActivitiesRepo activitiesRepo) {
    // For callers that already have an ActivitiesRepo; no provider is involved.
    return new PrivacyActivitiesUseCase(activitiesRepo);
  }
}
